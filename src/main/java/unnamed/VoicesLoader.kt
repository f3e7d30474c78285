/*
 * Loads the available voices on the IO dispatcher and stores the result in the view model's voices
 * state.
 */
package unnamed

import ai.content.generator.writer.assistant.speech.output.TextToSpeechViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoicesLoader(
    private val viewModel: TextToSpeechViewModel
) {

    suspend fun load(){
        viewModel.voices.value =
            withContext(Dispatchers.IO) { viewModel.textToSpeech.loadVoices() }
    }

}
