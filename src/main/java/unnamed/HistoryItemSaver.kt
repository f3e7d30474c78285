/*
 * Saves one history entry through the view model's DAO: the history item when one is set,
 * otherwise the chat, which must then be non-null.
 */
package unnamed

import ai.content.generator.writer.assistant.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

class HistoryItemSaver(
    private val historyHolder: ChatOrWriteItem,
    private val historyViewModel: HistoryViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (historyHolder.historyItem != null)
            historyViewModel.genieDao.saveHistoryItem(historyHolder.historyItem)
        else
            historyViewModel.genieDao.saveChat(historyHolder.chat!!)
    }
}
