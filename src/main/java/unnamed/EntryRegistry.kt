package unnamed

/** One entry of an [EntrySource] registry. */
interface StateEntry

/** An entry found by its [key]. */
interface KeyedEntry : StateEntry {
    val key: Any
}

/** An entry that wraps another one, [inner]; the index holds the inner entry. */
class NestedEntry(@JvmField val inner: StateEntry) : StateEntry

/** The keyed entries by key, and the inner entries of the nested ones, in registration order. */
class EntryIndex {
    val keyed = LinkedHashMap<Any, KeyedEntry>()
    val nested = ArrayList<StateEntry>()

    fun addKeyed(entry: KeyedEntry) {
        keyed[entry.key] = entry
    }

    fun addNested(entry: StateEntry) {
        nested += entry
    }
}
