/*
 * Moves voice selection for a language tag off the calling thread. It hands the current voice, the
 * voice list and the view model to the selection task.
 */
package unnamed

import ai.content.generator.writer.assistant.speech.output.TextToSpeechViewModel
import android.speech.tts.Voice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextToSpeechCoroutine(val viewModel: TextToSpeechViewModel) {

    suspend fun run(languageTag: String, voice: Voice?, voices: List<*>): Any? {
        // Runs VoiceSelectionTask on Dispatchers.IO and returns its result as Any?.
        return withContext(
            Dispatchers.IO,
            VoiceSelectionTask(languageTag, voice, voices, viewModel, null)
        )
    }
}
