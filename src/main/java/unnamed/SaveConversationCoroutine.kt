/*
 * Publishes an answer's conversation under the messages lock and marks speech as pending. While
 * speech is pending, any later answers are dropped.
 */
package unnamed

import ai.content.generator.writer.assistant.chat.chatting.ChattingViewModel
import kotlinx.coroutines.sync.withLock

suspend fun saveConversation(viewModel: ChattingViewModel, answer: ChatConversation) {
    if (viewModel.pendingSpeech) {
        return
    }
    viewModel.messagesLock.withLock {
        viewModel.answers.value = answer.conversation
    }
    viewModel.pendingSpeech = true
    viewModel.pendingChat = answer
}
