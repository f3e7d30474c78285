package unnamed;

/** A property made from a Java field (kotlin-reflect JavaPropertyDescriptor). */
public interface ValueRef {
}
