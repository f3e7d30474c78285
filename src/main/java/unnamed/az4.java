package unnamed;

/** Thrown when a message is built with required fields missing (kotlin-reflect protobuf UninitializedMessageException). */
public final class az4 extends RuntimeException {
    public az4() {
        super("Message was missing required fields.");
    }
}
