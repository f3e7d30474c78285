/*
 * Constant object identifiers held as BouncyCastle ASN1ObjectIdentifier values, some produced by
 * helper methods that run during interface initialization.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Object identifiers under the 1.3.14 arc; several are only constructed and not kept.
 */
public interface OidConstants {
    /**
     * Interface fields initialize in declaration order: hashAlgorithms, then signatureAlgorithms,
     * then the two direct constants, and finally initialized.
     */
    public static final ASN1ObjectIdentifier hashAlgorithms = initHashAlgorithms();

    public static ASN1ObjectIdentifier initHashAlgorithms() {
        new ASN1ObjectIdentifier("1.3.14.3.2.2");
        new ASN1ObjectIdentifier("1.3.14.3.2.3");
        new ASN1ObjectIdentifier("1.3.14.3.2.4");
        new ASN1ObjectIdentifier("1.3.14.3.2.6");
        return new ASN1ObjectIdentifier("1.3.14.3.2.7");
    }

    public static final ASN1ObjectIdentifier signatureAlgorithms = initSignatureAlgorithms();

    public static ASN1ObjectIdentifier initSignatureAlgorithms() {
        new ASN1ObjectIdentifier("1.3.14.3.2.8");
        new ASN1ObjectIdentifier("1.3.14.3.2.9");
        new ASN1ObjectIdentifier("1.3.14.3.2.17");
        return new ASN1ObjectIdentifier("1.3.14.3.2.26");
    }

    public static final ASN1ObjectIdentifier sha1WithRsa = new ASN1ObjectIdentifier("1.3.14.3.2.27");
    public static final ASN1ObjectIdentifier desOid1 = new ASN1ObjectIdentifier("1.3.14.3.2.29");
    /**
     * initRemaining only ever returns true, so this field just records that the method ran.
     */
    public static final boolean initialized = initRemaining();

    public static boolean initRemaining() {
        new ASN1ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }
}
