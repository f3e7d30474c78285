package unnamed;

/**
 * Object identifiers under the 1.3.14 arc; several are only constructed and not kept.
 */
public interface OidConstants {
    public static final ObjectIdentifier hashAlgorithms = initHashAlgorithms();

    /**
     * Only the last identifier is returned and kept. The earlier ones are built and discarded.
     */
    public static ObjectIdentifier initHashAlgorithms() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.6");
        return new ObjectIdentifier("1.3.14.3.2.7");
    }

    public static final ObjectIdentifier signatureAlgorithms = initSignatureAlgorithms();

    /**
     * As above, only 1.3.14.3.2.26 ends up in signatureAlgorithms.
     */
    public static ObjectIdentifier initSignatureAlgorithms() {
        new ObjectIdentifier("1.3.14.3.2.8");
        new ObjectIdentifier("1.3.14.3.2.9");
        new ObjectIdentifier("1.3.14.3.2.17");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }

    public static final ObjectIdentifier sha1WithRsa = new ObjectIdentifier("1.3.14.3.2.27");
    public static final ObjectIdentifier desOid1 = new ObjectIdentifier("1.3.14.3.2.29");
    /**
     * Always true. Its initialiser runs initRemaining in field order during interface
     * initialisation.
     */
    public static final boolean initialized = initRemaining();

    public static boolean initRemaining() {
        new ObjectIdentifier("1.3.14.7.2.1.1");
        return true;
    }
}
