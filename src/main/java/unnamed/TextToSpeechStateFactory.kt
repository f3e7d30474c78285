/*
 * Builds an EditRailQuestionState from an untyped array of seven arguments, casting each slot by
 * its position.
 */
package unnamed

import android.speech.tts.Voice

class TextToSpeechStateFactory(val args: Array<Any?>) {
    operator fun invoke(): EditRailQuestionState {
        // Slots 0 to 4 and slot 6 must hold exactly these types, or the cast throws
        // ClassCastException. A shorter array throws ArrayIndexOutOfBoundsException.
        val isIdle                 = args[0] as Boolean
        val pressedOption          = args[1] as String
        val textToSpeechOptionPlus = args[2] as TranslationRequest
        val isBackgroundPlaying    = args[3] as Boolean
        val textToSpeechOptions    = args[4] as TextToSpeechState
        // Anything that is not a Voice is treated as no voice
        val speechSynthesisVoice   = args[5] as? Voice
        val isFavoriteLanguage     = args[6] as Boolean
        // The sixth argument is the voice locale's display name, or an empty string when the voice
        // or its locale is null.
        return EditRailQuestionState(
            isIdle,
            pressedOption,
            textToSpeechOptionPlus,
            isBackgroundPlaying,
            textToSpeechOptions,
            speechSynthesisVoice?.locale?.displayName.orEmpty(),
            isFavoriteLanguage
        )
    }
}
