/*
 * Presents a SPHINCS-256 public key, read from an X.509 SubjectPublicKeyInfo, as a java.security
 * PublicKey. The constructor takes the tree-digest OID from the algorithm parameters and the key
 * material from PublicKeyFactory. equals and hashCode both use that OID and the raw key bytes.
 * getEncoded turns the key back into DER SubjectPublicKeyInfo, and getFormat reports that format
 * as "X.509".
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class Sphincs256PublicKey implements PublicKey, Key
{
    /**
     * Both fields are transient, so default Java serialization writes neither of them.
     */
    public transient ASN1ObjectIdentifier treeParams;
    public transient SPHINCSPublicKeyParameters keyParams;

    public Sphincs256PublicKey(SubjectPublicKeyInfo info) throws IOException
    {
        // Precondition: the algorithm parameters must parse as SPHINCS256KeyParams, or the
        // constructor fails before any field is set.
        this.treeParams = SPHINCS256KeyParams.getInstance(info.getAlgorithm().getParameters()).getTreeDigest().getAlgorithm();
        this.keyParams = (SPHINCSPublicKeyParameters)PublicKeyFactory.createKey(info);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
            return true;

        if (obj instanceof Sphincs256PublicKey) {
            Sphincs256PublicKey pub = (Sphincs256PublicKey)obj;

            if (this.treeParams.equals(pub.treeParams)) {
                // Compares the key bytes by content, not by array identity. Two keys match only if
                // both the digest OID and every byte agree.
                if (Arrays.equals(org.bouncycastle.util.Arrays.clone(this.keyParams.getKeyData()), org.bouncycastle.util.Arrays.clone(pub.keyParams.getKeyData())))
                    return true;
            }
        }

        return false;
    }

    @Override
    public final String getAlgorithm()
    {
        return "SPHINCS-256";
    }

    @Override
    public final byte[] getEncoded()
    {
        try {
            ASN1Object keyStructure;

            // When the key parameters carry their own tree digest, the library factory builds the
            // structure. Otherwise the algorithm identifier is assembled by hand from the stored
            // OID.
            if (this.keyParams.getTreeDigest() != null)
                keyStructure = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.keyParams);
            else {
                AlgorithmIdentifier algorithm = new AlgorithmIdentifier(PQCObjectIdentifiers.sphincs256, new SPHINCS256KeyParams(new AlgorithmIdentifier(this.treeParams)));
                keyStructure = new SubjectPublicKeyInfo(algorithm, org.bouncycastle.util.Arrays.clone(this.keyParams.getKeyData()));
            }

            return keyStructure.getEncoded();
        }
        catch (IOException e) {
            // An encoding failure yields null instead of an exception, so callers must handle a
            // null result.
            return null;
        }
    }

    @Override
    public final String getFormat()
    {
        return "X.509";
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same two parts that equals compares, so keys that are equal always get the
        // same hash.
        return this.treeParams.hashCode() + 37 * org.bouncycastle.util.Arrays.hashCode(org.bouncycastle.util.Arrays.clone(this.keyParams.getKeyData()));
    }
}
