/*
 * Exposes one SharedCompanion, created when this class loads, as a constant.
 */
package unnamed;

public final class SharedDefaultsHolder {
    public static final SharedCompanion SHARED_INSTANCE = new SharedCompanion();
}
