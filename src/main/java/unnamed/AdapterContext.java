package unnamed;

/**
 * Context an item adapter is created in.
 */
public interface AdapterContext {
}
