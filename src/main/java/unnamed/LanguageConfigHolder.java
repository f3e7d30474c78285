/*
 * Passes the superclass one of two fixed value pairs: one pair when the argument is 1, the other
 * for any other value.
 */
package unnamed;

public final class LanguageConfigHolder extends i1 {
    public LanguageConfigHolder(int i) {
        super(i != 1 ? LanguageConfigDefaults.B : vg0.b, i != 1 ? f44.e : f44.n);
    }
}
