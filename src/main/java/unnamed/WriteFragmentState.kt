/*
 * An immutable snapshot of input text, loading, error, focus and edit flags, history item, speech
 * state, length limit and scanning status.
 */
package unnamed

data class WriteFragmentState(
    val isLoading: Boolean,
    val question: String,
    val answer: String,
    val error: AppError?,
    val translationRequest: TranslationRequest,
    val editTextQuestionHasFocus: Boolean,
    val editTextAnswerHasFocus: Boolean,
    val answerInEditMode: Boolean,
    val historyItem: HistoryItem?,
    val ttsState: TextToSpeechState,
    val maxQuestionLength:Int,
    val isTextScanning:Boolean,
)
