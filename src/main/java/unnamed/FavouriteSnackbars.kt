package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The favourites snackbar of the voice input and read-aloud sheets (MultiActionHandler cases 5 and
 * 6): the sheet keeps its handle while it shows, to reuse it for the next toggle.
 */

/** The voice input sheet's snackbar is gone: the next toggle shows a new one. */
class VoiceInputAction(private val fragment: VoiceInputFragment, kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.snackbar = null
    }
}

/** The read-aloud sheet's snackbar is gone: the next toggle shows a new one. */
class TextToSpeechAction(private val fragment: TextToSpeechFragment, kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.snackbar = null
    }
}

/** Shows the voice input sheet's snackbar again, so a reused one shows its new text for its new duration. */
class VoiceInputDelayedTask(private val fragment: VoiceInputFragment, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.snackbar?.show()
    }
}

/** Shows the read-aloud sheet's snackbar again, so a reused one shows its new text for its new duration. */
class TextToSpeechDelayedTask(private val fragment: TextToSpeechFragment, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.snackbar?.show()
    }
}
