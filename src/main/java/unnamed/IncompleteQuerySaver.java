/*
 * Tree visitor that, for each node holding a map of tracked queries, marks every incomplete query
 * complete and saves it through the query manager. It returns null, so nothing is accumulated
 * across nodes.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class IncompleteQuerySaver implements ImmutableTree.TreeVisitor {
    public final TrackedQueryManager queryManager;

    public IncompleteQuerySaver(TrackedQueryManager trackedQueryManager) {
        this.queryManager = trackedQueryManager;
    }

    @Override // unnamed.ImmutableTree.TreeVisitor
    public final Object onNodeValue(Path path, Object node, Object accum) {
        // The node value must be a Map whose values are TrackedQuery; any other type fails on the
        // cast.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) node).entrySet()) {
            TrackedQuery trackedQuery = (TrackedQuery) entry.getValue();
            if (!(trackedQuery.complete)) {
                // The value returned by setComplete is what gets saved.
                this.queryManager.saveTrackedQuery(trackedQuery.setComplete());
            }
        }
        return null;
    }
}
