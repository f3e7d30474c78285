/*
 * Fills a HashMap from cipher and key-wrap object identifiers to integer sizes, then wraps it in
 * an unmodifiable view. The entries cover a fixed identifier, triple DES and RC2 in CBC and CMS
 * wrap forms, AES in CBC, GCM, CCM, wrap and padded wrap forms, Camellia CBC and wrap, SEED CBC,
 * OidConstants.hashAlgorithms and a GOST 28147 mode. For AES and Camellia each value equals the
 * number in the identifier name, so id_aes192_GCM maps to 192.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.asn1.kisa.KISAObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.ntt.NTTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

import java.util.Collections;
import java.util.HashMap;

public final class OidKeySizes {
    /**
     * Created before the static block runs, because static initializers run in textual order.
     */
    public static final OidKeySizes INSTANCE = new OidKeySizes();

    static {
        // A HashMap keeps one value per identifier; putting the same identifier again would
        // replace the earlier size.
        HashMap map = new HashMap();
        map.put(new ASN1ObjectIdentifier("1.2.840.113533.7.66.10"), 128);
        ASN1ObjectIdentifier tripleDesCbc = PKCSObjectIdentifiers.des_EDE3_CBC;
        map.put(tripleDesCbc, 192);
        map.put(PKCSObjectIdentifiers.id_alg_CMS3DESwrap, 192);
        ASN1ObjectIdentifier rc2Cbc = PKCSObjectIdentifiers.RC2_CBC;
        // One boxed value per size is reused for every identifier sharing that size.
        Integer size64 = 64;
        map.put(rc2Cbc, size64);
        map.put(PKCSObjectIdentifiers.id_alg_CMSRC2wrap, size64);
        ASN1ObjectIdentifier aes128Cbc = NISTObjectIdentifiers.id_aes128_CBC;
        Integer size128 = 128;
        map.put(aes128Cbc, size128);
        ASN1ObjectIdentifier aes192Cbc = NISTObjectIdentifiers.id_aes192_CBC;
        Integer size192 = 192;
        map.put(aes192Cbc, size192);
        ASN1ObjectIdentifier aes256Cbc = NISTObjectIdentifiers.id_aes256_CBC;
        Integer size256 = 256;
        map.put(aes256Cbc, size256);
        // The GCM, CCM, wrap and padded wrap variants reuse the same three boxed sizes as the CBC
        // modes.
        map.put(NISTObjectIdentifiers.id_aes128_GCM, size128);
        map.put(NISTObjectIdentifiers.id_aes192_GCM, size192);
        map.put(NISTObjectIdentifiers.id_aes256_GCM, size256);
        map.put(NISTObjectIdentifiers.id_aes128_CCM, size128);
        map.put(NISTObjectIdentifiers.id_aes192_CCM, size192);
        map.put(NISTObjectIdentifiers.id_aes256_CCM, size256);
        map.put(NISTObjectIdentifiers.id_aes128_wrap, size128);
        map.put(NISTObjectIdentifiers.id_aes192_wrap, size192);
        map.put(NISTObjectIdentifiers.id_aes256_wrap, size256);
        map.put(NISTObjectIdentifiers.id_aes128_wrap_pad, size128);
        map.put(NISTObjectIdentifiers.id_aes192_wrap_pad, size192);
        map.put(NISTObjectIdentifiers.id_aes256_wrap_pad, size256);
        map.put(NTTObjectIdentifiers.id_camellia128_cbc, size128);
        map.put(NTTObjectIdentifiers.id_camellia192_cbc, size192);
        map.put(NTTObjectIdentifiers.id_camellia256_cbc, size256);
        map.put(NTTObjectIdentifiers.id_camellia128_wrap, size128);
        map.put(NTTObjectIdentifiers.id_camellia192_wrap, size192);
        map.put(NTTObjectIdentifiers.id_camellia256_wrap, size256);
        map.put(KISAObjectIdentifiers.id_seedCBC, size128);
        map.put(OidConstants.hashAlgorithms, size64);
        map.put(CryptoProObjectIdentifiers.gostR28147_gcfb, size256);
        Collections.unmodifiableMap(map);
    }
}
