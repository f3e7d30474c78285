/*
 * Supplies one shared read-only empty list. AbstractList derives iteration, contains and equality
 * from size() and get(), so a size of zero makes every read see no elements.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared read-only empty list (the Kotlin standard library's internal EmptyList). */
public final class EmptyList extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        // Every index is out of range, so this always throws, even for index 0.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
