package unnamed;

/**
 * A value created on first use.
 */
public interface LazyValue {
    Object getValue();
}
