/*
 * Computes the available speech-to-text languages for the view model's text-to-speech engine on
 * the IO dispatcher, then stores them in its languages state.
 */
package unnamed

import ai.content.generator.writer.assistant.speech.input.VoiceInputViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoiceInputStateLoader(val viewModel: VoiceInputViewModel) {
    suspend fun loadState() {
        val languagesState = viewModel.languages
        val tts = viewModel.textToSpeech
        val languages = withContext(Dispatchers.IO) {
            STTLanguage.Companion.availableLanguages(tts)
        }
        // This assignment runs back in the caller's context once withContext returns.
        languagesState.value = languages
    }
}
