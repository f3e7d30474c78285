package unnamed;

/**
 * Options an item adapter is created with.
 */
public interface AdapterOptions {
}
