package unnamed;

/**
 * The measurement worker a SyncItem's store runs on; ensureOpen fails when called from any other
 * thread.
 */
public interface SyncSession {
    void ensureOpen();
}
