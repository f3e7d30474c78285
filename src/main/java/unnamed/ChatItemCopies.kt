package unnamed

// ChatItemStateMapper's names for a chat row's display state.

/** [isComplete]: read this answer aloud now (startTextToSpeech); [isMatched]: it is the answer being read (showTextToSpeechUi). */
fun ChatAnswer.copy(isComplete: Boolean, isMatched: Boolean): ChatAnswer =
    copy(startTextToSpeech = isComplete, showTextToSpeechUi = isMatched)

/** [avatarUrl]: the user's picture; [isSelected]: its answer is being fetched; [voiceLabel]: the reading voice's name. */
fun GenieChat.copy(answer: ChatAnswer?, avatarUrl: String, isSelected: Boolean, voiceLabel: String): GenieChat =
    copy(answer = answer, userPictureUrl = avatarUrl, isLoadingAnswer = isSelected, currentTtsVoiceLabel = voiceLabel)
