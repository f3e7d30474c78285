package unnamed;

/**
 * Group of views of which one can be selected by index.
 */
public abstract class SelectableGroup {
    public static final int[] STATE_SET = {android.R.attr.state_checked};

    public abstract void select(int index);
}
