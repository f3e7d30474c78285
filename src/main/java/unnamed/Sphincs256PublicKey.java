package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class Sphincs256PublicKey implements PublicKey, Key
{
    public transient ObjectIdentifier treeParams;
    public transient SphincsPublicParams keyParams;

    /**
     * The tree digest OID comes from the algorithm parameters, and the key bytes from the factory.
     * The cast throws if the factory returns any other parameter type.
     */
    public Sphincs256PublicKey(PublicKeyInfo info) throws IOException
    {
        this.treeParams = SphincsKeyParams.getInstance(info.algorithm.parameters).treeDigest.algorithm;
        this.keyParams = (SphincsPublicParams)PublicKeyParamsFactory.createKey(info);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
            return true;

        if (obj instanceof Sphincs256PublicKey) {
            Sphincs256PublicKey pub = (Sphincs256PublicKey)obj;

            // Keys are equal only when both the tree digest and the key bytes match. hashCode uses
            // the same pair, so equal keys hash alike.
            if (this.treeParams.isEqualTo(pub.treeParams)) {
                if (Arrays.equals(ArrayUtil.cloneArray(this.keyParams.keyData), ArrayUtil.cloneArray(pub.keyParams.keyData)))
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
            Asn1Object keyStructure;

            // With a digest name set, encoding goes through KeyInfoFactory. Otherwise the
            // structure is built here from the SPHINCS-256 OID, the tree digest and a copy of the
            // key bytes.
            if (this.keyParams.digestName != null)
                keyStructure = KeyInfoFactory.createKeyInfo(this.keyParams);
            else {
                AlgorithmId algorithm = new AlgorithmId(PostQuantumOids.sphincs256, new SphincsKeyParams(new AlgorithmId(this.treeParams)));
                keyStructure = new PublicKeyInfo(algorithm, ArrayUtil.cloneArray(this.keyParams.keyData));
            }

            return keyStructure.getEncoded();
        }
        catch (IOException e) {
            // Encoding failure yields null rather than an exception.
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
        return this.treeParams.hashCode() + 37 * ArrayUtil.hashArray(ArrayUtil.cloneArray(this.keyParams.keyData));
    }
}
