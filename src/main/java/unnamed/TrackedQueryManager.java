package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tracked queries of the persistence cache by id (firebase-database's internal
 * TrackedQueryManager); saving a query replaces the stored one with the same id.
 */
public final class TrackedQueryManager {
    public final Map<Long, TrackedQuery> savedQueries = new LinkedHashMap<>();

    public void saveTrackedQuery(TrackedQuery trackedQuery) {
        savedQueries.put(trackedQuery.id, trackedQuery);
    }
}
