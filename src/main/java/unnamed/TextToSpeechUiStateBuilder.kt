/*
 * Turns a positional argument array into an EditRailAnswerState. Indexes 0 to 5 must hold the
 * expected types, or the hard casts throw ClassCastException.
 */
package unnamed

import android.speech.tts.Voice

class TextToSpeechUiStateBuilder(
    private val args: Array<*>
) {

    fun build(): EditRailAnswerState {
        val isTyping = args[0] as Boolean
        val answerText = args[1] as String
        val requestType = args[2] as TranslationRequest
        val isSpeaking = args[3] as Boolean
        val isAnswerPlaying = args[4] as Boolean
        val result = args[5] as TextToSpeechState
        // Only the voice slot uses a safe cast, so a missing or non-Voice value gives an empty
        // language label.
        val voice = args[6] as? Voice
        val voiceCountry = voice?.locale?.displayName ?: ""

        return EditRailAnswerState(
            isLoading = isTyping,
            answer = answerText,
            translationRequest = requestType,
            answerInEditMode = isAnswerPlaying,
            editTextAnswerHasFocus = isSpeaking,
            ttsState = result,
            ttsLanguage = voiceCountry
        )
    }

}
