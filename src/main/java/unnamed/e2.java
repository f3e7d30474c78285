package unnamed;

/** Builds a g2 message (kotlin-reflect protobuf MessageLite.Builder). */
public interface e2 {
    g2 build();

    e2 mergeFrom(u80 input, j61 extensionRegistry) throws gz1;
}
