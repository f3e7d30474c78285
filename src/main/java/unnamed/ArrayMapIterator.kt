/*
 * Walks the map's backing array in index order, yielding only non-null slots.
 */
package unnamed

class ArrayMapIterator<T : Any>(
    private val map: ArrayMapImpl<T>
) : AbstractIterator<T>() {
    /**
     * Starts before slot 0, because computeNext pre-increments.
     */
    private var position: Int = -1

    override fun computeNext() {
        while (++position < map.array.size && map.array[position] == null) {}
        if (!(position < map.array.size)) done() else setNext(map.array[position] as T)
    }
}
