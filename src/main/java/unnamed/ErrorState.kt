package unnamed

data class ErrorState(val msg: String) : ResultState() {
    /**
     * Prints as Error(msg=...) instead of the default ErrorState name.
     */
    override fun toString(): String = "Error(msg=$msg)"
}
