/*
 * Presents the range [start, end) of another Kotlin AbstractList without copying, shifting each
 * index by start.
 */
package unnamed;

import java.util.RandomAccess;
import kotlin.collections.AbstractList;
import kotlin.jvm.internal.Intrinsics;

public final class ListSlice extends AbstractList implements RandomAccess {
    public final AbstractList list;
    public final int start;
    public final int size;

    public ListSlice(AbstractList list, int start, int end) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.start = start;
        // The range is checked against the backing list's size only here, and size is fixed from
        // then on.
        ListRangeUtils.checkRange(start, end, list.getSize());
        this.size = end - start;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int idx) {
        // Example: with start 2 and end 5, size is 3. get(0) returns list.get(2), and get(3) or
        // get(-1) throws IndexOutOfBoundsException.
        int length = this.size;
        if (idx < 0 || idx >= length) {
            throw new IndexOutOfBoundsException(ScaleModeUtils.concat("index: ", idx, ", size: ", length));
        }
        return this.list.get(this.start + idx);
    }
}
