package unnamed

/** Job states shared by all jobs (kotlinx.coroutines JobSupport states). */
object JobStates {
    /** Active, with no completion handlers yet. */
    @JvmField
    val EMPTY_ACTIVE: qv1 = object : qv1 {
        override fun a(): Boolean = true

        override fun g(): x23? = null

        override fun toString(): String = "Empty{Active}"
    }
}
