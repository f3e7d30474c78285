package unnamed;

/** Base of LanguageConfigHolder: the two values it was built with. */
public abstract class i1 {
    public final Object first;
    public final Object second;

    protected i1(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
