package unnamed;

/** The "public" visibility of kotlin-reflect (Visibilities); c is its only instance. */
public final class i95 {
    public static final i95 c = new i95();

    private i95() {
    }
}
