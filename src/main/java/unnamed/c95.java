package unnamed;

/** The "internal" visibility of kotlin-reflect (Visibilities); c is its only instance. */
public final class c95 {
    public static final c95 c = new c95();

    private c95() {
    }
}
