package unnamed;

/** The second values of LanguageConfigHolder: e for every kind but 1, n for kind 1. */
public final class f44 {
    public static final f44 e = new f44();
    public static final f44 n = new f44();

    private f44() {
    }
}
