package unnamed;

/**
 * The parameter set a BasePayload key belongs to.
 */
public interface PayloadNavigator {
}
