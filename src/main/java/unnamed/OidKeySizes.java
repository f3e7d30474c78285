package unnamed;

import java.util.Collections;
import java.util.HashMap;

/**
 * Maps cipher and key-wrap algorithm OIDs to key lengths in bits.
 */
public final class OidKeySizes {
    public static final OidKeySizes INSTANCE = new OidKeySizes();

    static {
        HashMap map = new HashMap();
        map.put(new Oid("1.2.840.113533.7.66.10"), 128);
        // Triple DES counts all 24 key bytes, so the length is 192.
        Oid tripleDesCbc = PkcsOids.tripleDesCbc;
        map.put(tripleDesCbc, 192);
        map.put(PkcsOids.tripleDesWrap, 192);
        Oid rc2Cbc = PkcsOids.rc2Cbc;
        // Keys are Oids, so a repeated OID would replace the earlier size.
        Integer size64 = 64;
        map.put(rc2Cbc, size64);
        map.put(PkcsOids.rc2Wrap, size64);
        Oid aes128Cbc = NistOids.aes128Cbc;
        Integer size128 = 128;
        map.put(aes128Cbc, size128);
        Oid aes192Cbc = NistOids.aes192Cbc;
        Integer size192 = 192;
        map.put(aes192Cbc, size192);
        Oid aes256Cbc = NistOids.aes256Cbc;
        Integer size256 = 256;
        map.put(aes256Cbc, size256);
        // GCM, CCM, wrap and padded-wrap entries use the same length as the CBC entry of matching
        // strength.
        map.put(NistOids.aes128Gcm, size128);
        map.put(NistOids.aes192Gcm, size192);
        map.put(NistOids.aes256Gcm, size256);
        map.put(NistOids.aes128Ccm, size128);
        map.put(NistOids.aes192Ccm, size192);
        map.put(NistOids.aes256Ccm, size256);
        map.put(NistOids.aes128Wrap, size128);
        map.put(NistOids.aes192Wrap, size192);
        map.put(NistOids.aes256Wrap, size256);
        map.put(NistOids.aes128WrapPad, size128);
        map.put(NistOids.aes192WrapPad, size192);
        map.put(NistOids.aes256WrapPad, size256);
        // Camellia follows the same 128/192/256 pattern.
        map.put(NttOids.camellia128Cbc, size128);
        map.put(NttOids.camellia192Cbc, size192);
        map.put(NttOids.camellia256Cbc, size256);
        map.put(NttOids.camellia128Wrap, size128);
        map.put(NttOids.camellia192Wrap, size192);
        map.put(NttOids.camellia256Wrap, size256);
        map.put(KisaOids.seedCbc, size128);
        map.put(OidConstants.hashAlgorithms, size64);
        map.put(CryptoProOids.gost28147, size256);
        Collections.unmodifiableMap(map);
    }
}
