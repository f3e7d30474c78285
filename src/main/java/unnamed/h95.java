package unnamed;

/** The "protected" visibility of kotlin-reflect (Visibilities); c is its only instance. */
public final class h95 {
    public static final h95 c = new h95();

    private h95() {
    }
}
