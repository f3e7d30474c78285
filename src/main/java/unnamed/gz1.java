package unnamed;

import java.io.IOException;

/** Thrown when a message cannot be parsed; a is what was read before the failure (kotlin-reflect protobuf InvalidProtocolBufferException). */
public final class gz1 extends IOException {
    public g2 a;

    public gz1(String message) {
        super(message);
    }
}
