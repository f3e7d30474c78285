package unnamed;

/** The "private" visibility of kotlin-reflect (Visibilities); c is its only instance. */
public final class f95 {
    public static final f95 c = new f95();

    private f95() {
    }
}
