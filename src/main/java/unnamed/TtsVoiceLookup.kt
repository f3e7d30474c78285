/*
 * Applies the voice stored in preferences to the speech engine. It reads the stored language tag
 * once, takes the first available voice whose locale tag matches it, otherwise keeps the engine's
 * current voice, and sets that voice on the IO dispatcher.
 */
package unnamed

import android.speech.tts.TextToSpeech
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class TtsVoiceLookup(
    private val holder: SpeechEngine
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val languageTag = holder.preferences.voiceLanguage.first()
        val tts = holder.textToSpeech

        // Try get from already available voices
        val fromVoices = tts?.voices.orEmpty().firstOrNull { it.locale.toLanguageTag() == languageTag }
        val voice = fromVoices ?: holder.textToSpeech?.voice

        // Log if no voice could be found, otherwise apply it
        if (voice == null) {
            Logs.logError(Throwable("VoiceNullInInit"))
        } else {
            withContext(Dispatchers.IO) {
                holder.textToSpeech?.setVoice(voice) == TextToSpeech.SUCCESS
            }
        }
    }
}
