package unnamed;

/** The first value LanguageConfigHolder uses for kind 1. */
public final class vg0 {
    public static final vg0 b = new vg0();

    private vg0() {
    }
}
