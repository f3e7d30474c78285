package unnamed

/** An event SpeechEngine posts to itself after a delay (DelayedEmitCoroutine2/3, DelayedSignalCoroutine). */
sealed class SpeechEvent

/** Half a second after the engine initialised: read back the voice the system engine settled on. */
object DelayedEvent : SpeechEvent()

/** A second after an utterance ended or failed: its Done or ErrorResult state expires to Ready. */
object DelayElapsed : SpeechEvent()

/**
 * SpeechEngine.events: post hands each event to the engine's handler on the caller's thread.
 */
class SpeechEvents(private val handler: (SpeechEvent) -> Unit) {
    fun post(event: SpeechEvent) = handler(event)
}
