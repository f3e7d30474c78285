/*
 * Ordered lifecycle stages, so states can be compared by how far they have progressed.
 */
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public final boolean isAtLeast(LifecycleState lifecycleState) {
        // Relies on declaration order. For example, STARTED.isAtLeast(CREATED) is true and
        // CREATED.isAtLeast(STARTED) is false.
        return compareTo(lifecycleState) >= 0;
    }
}
