/*
 * Holds one shared Entry whose two markers are both Marker.NONE.
 */
package unnamed;

public abstract class Sentinels {
    public static final Entry EMPTY_ENTRY;

    static {
        Marker marker = Marker.NONE;
        EMPTY_ENTRY = new Entry(marker, marker, "");
    }
}
