package unnamed;

/**
 * Combines message factories, kept in the order they are to be asked.
 */
public final class CompositeMessageFactory implements MessageFactory {
    public final MessageFactory[] factories;

    public CompositeMessageFactory(MessageFactory... factories) {
        this.factories = factories;
    }
}
