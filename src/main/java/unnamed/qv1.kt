package unnamed

/** A job state that is not final yet (kotlinx.coroutines Incomplete): a() = isActive, g() = its list of handlers. */
interface qv1 {
    fun a(): Boolean

    fun g(): x23?
}
