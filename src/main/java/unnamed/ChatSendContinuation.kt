/*
 * Sends one chat prompt and keeps the view model's message list in step with the request. A
 * placeholder exchange marked as loading is appended first, and the answer's timestamp is
 * selected. The repository is then queried with the prompt, the previous exchange and the stored
 * temperature. The last list entry is replaced by either a null-answer entry or the finished
 * answer with its usage counts. On success it starts speaking, may show the favorite state, and
 * passes the whole conversation to ConversationFavoriteUpdater.
 */
package unnamed

import ai.content.generator.writer.assistant.chat.chatting.ChattingViewModel
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

suspend fun sendChat(
        scope: CoroutineScope,
        prompt: String,
        viewModel: ChattingViewModel
    ) {
        val utcTime = Instant.now().toEpochMilli()

        val questionMessage = ChatQuestion(utcTime, prompt)
        // The answer's timestamp is 10 ms after the question's, so a question at 1000 gives an
        // answer at 1010, and the two timestamps differ.
        val answerMessage = ChatAnswer(utcTime + 10, "")
        val initialLatestChat = GenieChat(questionMessage, answerMessage, isLoadingAnswer = true)
        val temperature = viewModel.dataManager.temperature.first()

        val currentMessages = viewModel.messages.value
        // This is read from the list before the new exchange is added, so it is the prior
        // exchange, or an empty string when there is none.
        val previousQuestion = currentMessages
            .lastOrNull()
            ?.question
            ?.question
            .orEmpty()
        val previousAnswer = currentMessages
            .lastOrNull()
            ?.answer
            ?.answer
            .orEmpty()

        viewModel.messagesLock.withLock {
            val updatedMessages = currentMessages
                .toMutableList()
                .also { it.add(initialLatestChat) }
                .toList()

            viewModel.messages.value = updatedMessages
        }

        // The selection is keyed by the answer's creation time until the request ends.
        viewModel.selectedMessage.value = answerMessage.created

        val result = viewModel.openAIRepository.fetchChatAnswer(
            prompt,
            previousQuestion,
            previousAnswer,
            temperature
        )
        Timber.tag("~!")
        Timber.d("lastResponse: $result")

        if (result.answer == null) {
            viewModel.errorMessage.value = result.error

            val updatedMessages = viewModel
                .messages
                .value
                .toMutableList()
                .also {
                    // The last element is overwritten on the assumption that the placeholder added
                    // above is still last.
                    it[viewModel.messages.value.size - 1] = initialLatestChat.copy(answer = null)
                }

            viewModel.messagesLock.withLock {
                viewModel.messages.value = updatedMessages
            }

            // Keep the error visible for a moment before clearing it
            delay(1000L)

            viewModel.errorMessage.value = null
            viewModel.selectedMessage.value = null
            return
        }

        viewModel.isSpeaking.value = true
        scope.launch {
            viewModel.speakingLoop()
        }

        val latestChat = initialLatestChat.copy(
            answer = answerMessage.copy(
                answer = result.answer,
                creditsUsed = result.creditsUsed!!.toLong(),
                tokensUsed = result.tokensUsed!!.toLong()
            ),
            isLoadingAnswer = false
        )

        val updatedMessages = viewModel
            .messages
            .value
            .toMutableList()
            .also { it[viewModel.messages.value.size - 1] = latestChat }

        viewModel.messagesLock.withLock {
            viewModel.messages.value = updatedMessages
        }

        if (viewModel.dataManager.favoriteEnabled.first()) {
            scope.launch {
                viewModel.showFavoriteState()
            }
        }

        // Without a pending chat, the conversation time is the first question's time minus 10, so
        // a question at 5000 gives 4990.
        val chat = ChatConversation(
            viewModel.pendingChat?.created ?: updatedMessages.first().question.created - 10,
            updatedMessages,
            false
        )

        ConversationFavoriteUpdater(viewModel.tempDao, chat).update()

        viewModel.selectedMessage.value = null
    }
