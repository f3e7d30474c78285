package unnamed

import ai.content.generator.writer.assistant.speech.output.TextToSpeechViewModel
import android.speech.tts.Voice
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A language picked in the voice sheet: its tag is stored as the text-to-speech language (the
 * engine's voice follows it, TtsVoiceLookup) and the picked voice, or else the first of [voices],
 * is applied at once.
 */
class VoiceSelectionTask(
    private val languageTag: String,
    private val voice: Voice?,
    private val voices: List<*>,
    private val viewModel: TextToSpeechViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dm = viewModel.dataManager
        dm.saveString(dm.textToSpeechLanguagePref, languageTag)
        return (voice ?: voices.filterIsInstance<Voice>().firstOrNull())?.let { viewModel.textToSpeech.applyVoice(it) }
    }
}
