package unnamed;

/** Reads names out of serialized metadata by index (kotlin-reflect NameResolver). */
public interface NameLookup {
    String getQualifiedClassName(int index);
}
