package unnamed;

/** The extensions known while parsing (kotlin-reflect protobuf ExtensionRegistryLite). */
public final class j61 {
}
