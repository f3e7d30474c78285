package unnamed;

/** The "private to this" visibility of kotlin-reflect (Visibilities); c is its only instance. */
public final class g95 {
    public static final g95 c = new g95();

    private g95() {
    }
}
