package unnamed

/**
 * args is positional and must hold at least 13 entries in this order; extra entries are ignored. A
 * wrong type throws ClassCastException, except error and selectedHistoryItem, which become null.
 * Index 10 is answerTokens and index 11 is maxTokens.
 */
fun createStateJob(args: Array<Any?>): WriteFragmentState {
    val question = args[0] as String
    val isLoading = args[1] as Boolean
    val answer = args[2] as String
    val error = args[3] as? GenieError
    val translation = args[4] as TranslationRequest
    val editTextQuestionHasFocus = args[5] as Boolean
    val selectedHistoryItem = args[6] as? HistoryItem
    val editTextAnswerHasFocus = args[7] as Boolean
    val answerInEditMode = args[8] as Boolean
    val speechState = args[9] as TextToSpeechState
    val answerTokens = args[10] as Int
    val maxTokens = args[11] as Int
    val isTextScanning = args[12] as Boolean

    Logs.i("~!")
    Logs.d("TextToSpeechState: $speechState")

    return WriteFragmentState(
        question = question,
        answerInEditMode = answerInEditMode,
        editTextAnswerHasFocus = editTextAnswerHasFocus,
        isLoading = isLoading,
        answer = answer,
        error = error,
        historyItem = selectedHistoryItem,
        translationRequest = translation,
        editTextQuestionHasFocus = editTextQuestionHasFocus,
        ttsState = speechState,
        isTextScanning = isTextScanning,
        maxQuestionLength = (maxTokens - answerTokens).tokensToCharacters()
    )
}
