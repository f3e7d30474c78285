package unnamed;

/** Index checks of the read-only lists (kotlin.collections AbstractList checks). */
public final class ListRangeUtils {
    private ListRangeUtils() {
    }

    /** Checks that start..end is a range inside a list of the given size. */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end > size) {
            throw new IndexOutOfBoundsException("start: " + start + ", end: " + end + ", size: " + size);
        }
        if (start > end) {
            throw new IllegalArgumentException("start: " + start + " > end: " + end);
        }
    }
}
