/*
 * Immutable state holder for an answer's text, loading, focus, edit-mode, translation and
 * text-to-speech settings.
 */
package unnamed

data class EditRailAnswerState(
    val isLoading: Boolean,
    val answer: String,
    val translationRequest: TranslationRequest,
    val editTextAnswerHasFocus: Boolean,
    val answerInEditMode: Boolean,
    val ttsState: TextToSpeechState,
    val ttsLanguage: String
)
