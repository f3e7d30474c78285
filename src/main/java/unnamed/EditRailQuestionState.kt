/*
 * Immutable snapshot of the question editor: text, translation request, focus, speech and scanning
 * flags.
 */
package unnamed

data class EditRailQuestionState(
    val isLoading: Boolean,
    val question: String,
    val translationRequest: TranslationRequest,
    val editTextQuestionHasFocus: Boolean,
    val ttsState: TextToSpeechState,
    val ttsLanguage: String,
    val isTextScanning: Boolean,
)
