package unnamed;

/**
 * The measurement service object that SyncItems belong to; holds the worker session.
 */
public class SyncStore {
    public final SyncSession session;

    public SyncStore(SyncSession session) {
        this.session = session;
    }

    public static void requireSession(SyncSession session) {
        if (session == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
