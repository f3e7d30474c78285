package unnamed;

/**
 * A source of message schema information, as protobuf's package-private MessageInfoFactory.
 */
public interface MessageFactory {
}
