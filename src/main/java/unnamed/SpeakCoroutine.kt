/*
 * Speaks text through the engine's TextToSpeech, flushing anything already queued. Before
 * speaking, it applies the optional voice and records the text and message id. A throw or an ERROR
 * status sets the result state to an ErrorResult. A run that throws nothing logs a SpeakEvent,
 * even when speak returned ERROR.
 */
package unnamed

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun speak(speechEngine: SpeechEngine, voice: Voice?, text: String, id: Long?, callback: TranslationType?)  {
    if (voice != null) {
        // applyVoice runs on Dispatchers.IO, and everything after it runs back in the caller's
        // context.
        withContext(Dispatchers.IO) { speechEngine.applyVoice(voice) }
    }
    speechEngine.setText(text)

    // These values are read before speaking so that either error path can build its ErrorResult.
    val localeLanguage = speechEngine.getLocaleLanguage()
    val resultState = speechEngine.getResultState()

    if (id != null) {
        speechEngine.setMessageId(id)
    }
    val failure = runCatching {
        speechEngine.setTranslationCallback(callback)
        speechEngine.textToSpeech?.setOnUtteranceProgressListener(speechEngine.getUtteranceListener())
        val status = speechEngine.textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, Bundle(), speechEngine.getUtteranceId())
        if (status == TextToSpeech.ERROR) {
            resultState.value = ErrorResult(callback, localeLanguage)
        }
    }
    failure.onFailure {
        Logs.logger.error(it)
        resultState.value = ErrorResult(callback, localeLanguage)
    }
    if (failure.isSuccess) {
        val selectedVoice = speechEngine.getSelectedVoice().value
        // Example: a voice with locale en-US gives "English (United States)". No voice, or a blank
        // display name, gives "-".
        var languageText = selectedVoice?.locale?.getDisplayName(Locale.ENGLISH) ?: ""
        languageText = languageText.ifBlank { "-" }
        val characterCount = text.length.toString()
        val tone = Locale.getDefault().getDisplayName(Locale.ENGLISH)
        EventLogger.log(SpeakEvent(languageText, characterCount, tone))
    }
}
