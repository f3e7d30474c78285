package unnamed;

/** The receiver of NullReceiverLambda. */
public interface Receiver {
}
