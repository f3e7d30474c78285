/*
 * Exposes one SharedCompanion instance as an implicitly static constant.
 */
package unnamed;

public interface SharedHolder {
    public static final SharedCompanion helper = new SharedCompanion();
}
