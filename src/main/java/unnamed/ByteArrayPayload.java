/*
 * Payload holding its own copy of the given bytes, built with the base flag false.
 */
package unnamed;

import org.bouncycastle.util.Arrays;

public final class ByteArrayPayload extends BasePayload {
    public final byte[] data;

    public ByteArrayPayload(PayloadNavigator navigator, byte[] data) {
        super(navigator, false);
        this.data = Arrays.clone(data);
    }
}
