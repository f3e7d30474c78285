package unnamed;

/**
 * The factory MessageFactoryHolder uses when the descriptor-based one is not on the class path;
 * it supports no message type.
 */
public final class FallbackMessageFactory implements MessageFactory {
}
