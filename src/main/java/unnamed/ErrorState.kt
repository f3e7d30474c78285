/*
 * Holds an error result with its message, printed as Error(msg=...).
 */
package unnamed

data class ErrorState(override val msg: String) : ResultState(), wj3 {
    override fun toString(): String = "Error(msg=$msg)"
}
