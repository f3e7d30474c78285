package ai.content.generator.writer.assistant.history

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import unnamed.DataStoreManager
import unnamed.DateRangeHistory
import unnamed.HistoryItem
import unnamed.GenieDao
import unnamed.ChatConversation
import unnamed.Logs
import unnamed.refreshHistory

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class HistoryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val genieDao: GenieDao,
    private val dataStoreManager: DataStoreManager
) : ViewModel() {

    var selectedChat: ChatConversation? = null

    val isLoading = MutableStateFlow(true)
    val dateRange: MutableStateFlow<DateRangeHistory?>
    val searchQuery: MutableStateFlow<String>
    val isBusy: MutableStateFlow<Boolean>
    val filteredItems: Flow<List<*>>
    val listState: Flow<Boolean>

    init {
        // Saved write items and chat conversations, newest first
        val items = genieDao.getAllHistoryItems()
        val conversations = genieDao.getAllConversations()

        // Default filter: the last two weeks up to the end of today
        val now = ZonedDateTime.now()
        // Truncating to days uses local time. At 15:30 on day D the range starts at 00:00 of D-14.
        val twoWeeksAgo = now.minusDays(14).truncatedTo(ChronoUnit.DAYS)
        // One nanosecond before midnight, the last instant of today, so items created any time
        // today are inside the range.
        val endOfToday = now.truncatedTo(ChronoUnit.DAYS).plusDays(1).minusNanos(1)
        dateRange = MutableStateFlow(DateRangeHistory(twoWeeksAgo, endOfToday))
        searchQuery = MutableStateFlow("")
        isBusy = MutableStateFlow(false)

        // combine emits only after every source has emitted once, so isLoading stays true until
        // all five have produced a value. The ignored sources still re-run the filter whenever
        // they change.
        filteredItems = combine(
            dataStoreManager.settings,
            dateRange,
            searchQuery,
            items,
            conversations
        ) { sortOrder, range, query, historyItems, chats ->
            isLoading.value = false
            // Write items and chats, filtered by the date range and the query, in the stored sort order.
            refreshHistory(this, sortOrder, range, query, historyItems, chats)
        }
        // True when there are saved items but none match the current filter
        listState = combine(items, filteredItems) { all, filtered ->
            all.isNotEmpty() && filtered.isEmpty()
        }
    }

    /** The date filter, as the filter menu names it (null: every date). */
    val selectionState: MutableStateFlow<DateRangeHistory?> get() = dateRange

    override fun onCleared() {
        val logger = Logs.logger
        logger.info("====")
        logger.debug("HistoryViewModel ON CLEAR: ${this.hashCode()}")
    }
}
