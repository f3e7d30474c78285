package unnamed

/** Text used in toString of coroutine internals (kotlinx.coroutines DebugStrings). */
object DebugStrings {
    /** The identity hash of [obj] in hex. */
    fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
}
