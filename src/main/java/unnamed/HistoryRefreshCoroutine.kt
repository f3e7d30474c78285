/*
 * Filters the history items and chats by the given sort order, query and date range, first
 * dropping entries of any other type. The filtering runs on Dispatchers.IO, and its list is
 * returned to the caller.
 */
package unnamed

import ai.content.generator.writer.assistant.history.HistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshHistory(viewModel: HistoryViewModel, sortOrder: String, dateRange: DateRangeHistory?, query: String, historyItems: List<*>, chats: List<*>): List<*> {
    return withContext(Dispatchers.IO) {
        filterHistoryJob(historyItems.filterIsInstance<HistoryItem>(), chats.filterIsInstance<ChatConversation>(), sortOrder, viewModel, query, dateRange)
    }
}
