package unnamed;

/** Base of builders of messages with extensions (kotlin-reflect protobuf GeneratedMessageLite.ExtendableBuilder); a holds the unknown fields. */
public abstract class hk1 extends dk1 {
    public qk1.Bytes a = qk1.Bytes.EMPTY;

    /** Merges the extension fields of message into this builder; the messages here carry none. */
    protected final void d(qk1 message) {
    }
}
