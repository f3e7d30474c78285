package unnamed;

/**
 * A query kept in the persistence cache (firebase-database's internal TrackedQuery): complete once
 * all of its data has been received.
 */
public final class TrackedQuery {
    public final long id;
    public final Path path;
    public final boolean complete;

    public TrackedQuery(long id, Path path, boolean complete) {
        this.id = id;
        this.path = path;
        this.complete = complete;
    }

    public TrackedQuery setComplete() {
        return new TrackedQuery(id, path, true);
    }
}
