package unnamed;

/**
 * Behavior attached to a child's CoordinatorLayoutParams.
 */
public abstract class LayoutBehavior {
    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }
}
