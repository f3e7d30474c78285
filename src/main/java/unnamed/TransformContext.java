package unnamed;

/** The context ValueTransformer maps values in. */
public interface TransformContext {
}
