/*
 * Prepares chat entries for display: it marks the answer whose item is being spoken, the selected
 * answer, and whether the last answer counts as complete, and it fills in the avatar and the voice
 * label. The enabled flag, speech status and selected items are read from the view model on each
 * call.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.chat.chatting.ChattingViewModel
import ai.content.generator.writer.assistant.models.GenieUser
import android.speech.tts.Voice
import kotlinx.coroutines.flow.first

class ChatItemStateMapper(private val viewModel: ChattingViewModel) {

    suspend fun map(
        items: List<GenieChat>,
        input: TextToSpeechState,
        user: GenieUser?,
        selectedId: Long?,
        voice: Voice?
    ): List<GenieChat> {
        // Only a Speaking state gives a time. The caller decides whether chatItemId is matched
        // against question or answer created values. For example, a question match on the second
        // item yields that item's answer created value, and no match (index -1) yields null.
        val speakingTime = if (input is Speaking) {
            val index = when (input.caller) {
                TranslationType.CHAT_QUESTION -> items.indexOfFirst { it.question.created == input.chatItemId }
                TranslationType.CHAT_ANSWER -> items.indexOfFirst { it.answer?.created == input.chatItemId }
                else -> -1
            }
            items.getOrNull(index)?.answer?.created
        } else null
        val lastItem = items.getOrNull(items.lastIndex)
        return items.mapIndexed { index, item ->
            val flags = listOf(
                viewModel.dataManager.enabledFlow.first() as Boolean,
                viewModel.textToSpeechRepository.isSpeaking(),
                (index == items.lastIndex && lastItem?.answer?.answer?.isNotBlank() == true),
                (!viewModel.selectedItems.any { it == lastItem?.answer?.created })
            )

            // Only the last item can be complete, and only when all four checks hold.
            val isComplete = flags.all { it }

            val updatedAnswer = item.answer?.copy(
                isComplete = isComplete,
                isMatched = item.answer.created == speakingTime,
            )

            item.copy(
                answer = updatedAnswer,
                avatarUrl = user?.profilePictureUrl ?: "",
                isSelected = item.answer?.created == selectedId,
                voiceLabel = voice?.locale?.displayName.orEmpty().ifEmpty {
                    // This fallback is used when the voice is null or its locale's display name is
                    // empty.
                    viewModel.context.getString(R.string.default_voice)
                }
            )
        }
    }
}
