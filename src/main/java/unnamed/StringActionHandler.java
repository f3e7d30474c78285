package unnamed;

/**
 * Receives a string through one of three handlers.
 */
public interface StringActionHandler {
    void handlePrimary(String value);

    void handleSecondary(String value);

    void handleFallback(String value);
}
