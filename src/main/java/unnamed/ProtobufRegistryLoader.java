package unnamed;

/**
 * Looked up by name so this class still loads when protobuf is absent.
 */
public abstract class ProtobufRegistryLoader {
    // Stays null when protobuf is not on the classpath.
    public static final Class EXTENSION_REGISTRY_CLASS;

    static {
        Class klass = null;
        try {
            klass = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
        }

        EXTENSION_REGISTRY_CLASS = klass;
    }
}
