package unnamed

/**
 * What SpeechEngine is doing, as its state flow (state, speechState) holds it. Starting until the
 * system engine reports its initialisation, then Ready; Failure when it could not initialise.
 * Speaking, Done and ErrorResult are the states of one utterance, each naming its caller.
 */
sealed class TextToSpeechState

/** The system engine has not reported its initialisation yet. */
object Starting : TextToSpeechState() {
    override fun toString(): String = "Starting"
}

/** Initialised and silent: nothing spoken yet, or the last utterance's state has expired. */
object Ready : TextToSpeechState() {
    override fun toString(): String = "Ready"
}

/** The system engine failed to initialise; nothing can be spoken. */
object Failure : TextToSpeechState() {
    override fun toString(): String = "Failure"
}
