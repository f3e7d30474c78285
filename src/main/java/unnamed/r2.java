package unnamed;

/** A receiver parameter of a callable (kotlin-reflect ReceiverParameterDescriptor). */
public interface r2 {
}
