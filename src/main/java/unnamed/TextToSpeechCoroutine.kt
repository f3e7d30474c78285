package unnamed

import ai.content.generator.writer.assistant.speech.output.TextToSpeechViewModel
import android.speech.tts.Voice

class TextToSpeechCoroutine(val viewModel: TextToSpeechViewModel) {

    suspend fun run(tts: String, locale: Voice?, voice: List<*>): Any? {
        // Runs VoiceSelectionTask under LazyAppConfig.crashlytics and returns its result as Any?.
        return CoroutineSupport.withContext(
            LazyAppConfig.crashlytics,
            VoiceSelectionTask(tts, locale, voice, viewModel, null)
        )
    }
}
