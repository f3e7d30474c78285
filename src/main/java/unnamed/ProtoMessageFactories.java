package unnamed;

/**
 * Holds the standard factory (protobuf's GeneratedMessageInfoFactory, package-private there).
 */
public final class ProtoMessageFactories {
    public static final MessageFactory standard = new MessageFactory() {
    };
}
