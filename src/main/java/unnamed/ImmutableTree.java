package unnamed;

/**
 * The tree of values by path (firebase-database's internal ImmutableTree); only its visitor is used.
 */
public final class ImmutableTree<T> {
    public interface TreeVisitor<T, R> {
        R onNodeValue(Path relativePath, T value, R accum);
    }
}
