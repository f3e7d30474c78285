package unnamed;

/** A protocol buffer message of the Kotlin metadata (kotlin-reflect protobuf MessageLite). */
public interface g2 {
    boolean isInitialized();
}
