package unnamed;

/** The first value LanguageConfigHolder uses for every kind but 1. */
public final class LanguageConfigDefaults {
    public static final LanguageConfigDefaults B = new LanguageConfigDefaults();

    private LanguageConfigDefaults() {
    }
}
