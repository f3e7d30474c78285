/*
 * Single-method callback mapping a value to another, given a TransformContext.
 */
package unnamed;

public interface ValueTransformer {
    Object apply(TransformContext context, Object value);
}
