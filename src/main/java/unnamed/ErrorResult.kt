package unnamed

/**
 * Equality and hashCode still cover both caller and msg; only toString is overridden.
 */
data class ErrorResult(
    val caller: TranslationType?,
    val msg: String
) : TextToSpeechState() {

    // Printed under the short name "Error"
    override fun toString(): String = "Error(caller=$caller, msg=$msg)"
}
