package unnamed

/** Sentinel values of the flow operators (the kotlinx.coroutines flow symbols). */
object FlowSymbols {
    /** Stored in place of null where null itself means "no value". */
    @JvmField
    val NULL: Any = Symbol("NULL")

    /** A flow that has not emitted yet. */
    @JvmField
    val UNINITIALIZED: Any = Symbol("UNINITIALIZED")

    /** No previous key yet; the same symbol as [NULL]. */
    @JvmField
    val NOT_SET: Any = NULL

    private class Symbol(val name: String) {
        override fun toString(): String = name
    }
}
