package unnamed;

/** A base that holds two values given at construction. */
public abstract class PairedBase {
    public final Object first;
    public final Object second;

    protected PairedBase(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
