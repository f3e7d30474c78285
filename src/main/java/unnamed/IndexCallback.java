package unnamed;

/**
 * Receives an index.
 */
public interface IndexCallback {
    void onIndex(int index);
}
