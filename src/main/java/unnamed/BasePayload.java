package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * Base of ByteArrayPayload: a BouncyCastle public/private key parameter that also carries its
 * parameter set (the post-quantum scheme it belongs to is not identified).
 */
public abstract class BasePayload extends AsymmetricKeyParameter {
    public final PayloadNavigator navigator;

    public BasePayload(PayloadNavigator navigator, boolean isPrivate) {
        super(isPrivate);
        this.navigator = navigator;
    }
}
