package unnamed

import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The log the chat callbacks write to (ChattingFragmentHandler). */
val logger: Logs get() = Logs

/** Flow helpers the renamed callers use (DataStoreCheckContinuation). */
object FlowUtils {
    /** The flow's first value; suspends until there is one. */
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()
}

/** ChattingFragmentHandler case 1: a failed request's error is shown on the chat screen. */
fun onGenieError(fragment: ChattingFragment, error: GenieError) {
    fragment.showError(error)
}
