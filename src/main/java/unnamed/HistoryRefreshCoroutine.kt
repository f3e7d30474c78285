package unnamed

import ai.content.generator.writer.assistant.history.HistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshHistory(viewModel: HistoryViewModel, filterHistoryTerm: String, currentDateFilter: DateRangeHistory?, currentTagFilter: String, historyItems: List<*>, tags: List<*>): List<*> {
    // Filtering runs on the IO dispatcher, so the caller's thread is not blocked by it.
    return withContext(Dispatchers.IO) {
        filterHistoryJob(historyItems.filterIsInstance<HistoryItem>(), tags.filterIsInstance<ChatConversation>(), filterHistoryTerm, viewModel, currentTagFilter, currentDateFilter)
    }
}
