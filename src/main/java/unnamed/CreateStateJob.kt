package unnamed

/**
 * args is positional and must hold at least 13 entries in this order; extra entries are ignored. A
 * wrong type throws ClassCastException, except error and selectedHistoryItem, which become null.
 * Index 10 is questionTokens and index 11 is touchTokens.
 */
fun createStateJob(args: Array<Any?>): WriteFragmentState {
    val question = args[0] as String
    val subTopicsVisibility = args[1] as Boolean
    val subTopicsList = args[2] as String
    val error = args[3] as? GenieError
    val translation = args[4] as TranslationRequest
    val englishTranslation = args[5] as Boolean
    val selectedHistoryItem = args[6] as? HistoryItem
    val writingAnimation = args[7] as Boolean
    val emailVisibility = args[8] as Boolean
    val speechState = args[9] as TextToSpeechState
    val questionTokens = args[10] as Int
    val touchTokens = args[11] as Int
    val consentRequired = args[12] as Boolean

    Logs.i("~!")
    Logs.d("TextToSpeechState: $speechState")

    return WriteFragmentState(
        question = question,
        answerInEditMode = emailVisibility,
        editTextAnswerHasFocus = writingAnimation,
        isLoading = subTopicsVisibility,
        answer = subTopicsList,
        error = error,
        historyItem = selectedHistoryItem,
        translationRequest = translation,
        editTextQuestionHasFocus = englishTranslation,
        ttsState = speechState,
        isTextScanning = consentRequired,
        maxQuestionLength = (touchTokens - questionTokens).tokensToCharacters()
    )
}
