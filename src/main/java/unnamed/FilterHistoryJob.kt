/*
 * Builds the history list: history items and chat conversations are wrapped as ChatOrWriteItem
 * rows, filtered by the optional date range and the query, sorted by sortOrder, and turned into
 * the final list by createResults on Dispatchers.Default. isLoading and isBusy are cleared only
 * once all of this completes; an exception leaves them as they were.
 */
package unnamed

import ai.content.generator.writer.assistant.history.HistoryViewModel
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun filterHistoryJob(
    historyItems: List<HistoryItem>,
    chatConversations: List<ChatConversation>,
    sortOrder: String,
    viewModel: HistoryViewModel,
    query: String,
    selectedDate: DateRangeHistory?
): List<*> {
    // Every row carries the query, and history rows precede chat rows in the merged list.
    val sourceList = historyItems
        .map { historyItem ->
            ChatOrWriteItem(
                created = historyItem.created,
                isFavorite = historyItem.isFavorite,
                historyItem = historyItem,
                searchQuery = query
            )
        } + chatConversations.map { chatConversation ->
        ChatOrWriteItem(
            created = chatConversation.created,
            isFavorite = chatConversation.isFavorite,
            chat = chatConversation,
            searchQuery = query
        )
    }

    val filteredByDateAndSearch = sourceList
        // Keep headers and items created within the selected range (inclusive)
        .filter { item ->
            if (selectedDate != null && !item.isHeader) {
                // While a range is set, created is asserted non-null for each non-header row, so a
                // null throws; the instant is read in the device's zone before comparing with the
                // bounds.
                val time = ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(item.created!!),
                    ZoneId.systemDefault()
                )
                (time.isEqual(selectedDate.from) || time.isAfter(selectedDate.from)) &&
                    (time.isBefore(selectedDate.until) || time.isEqual(selectedDate.until))
            } else {
                true
            }
        }
        // Keep items whose question or answer text contains the query
        .filter { item ->
            if (query.isNotBlank()) {
                // A history row matches on answer or question ignoring case; a row with neither
                // history item nor chat is kept.
                if (item.historyItem != null) {
                    item.historyItem.answer.contains(query, true) ||
                        item.historyItem.question.contains(query, true)
                } else if (item.chat == null) {
                    true
                } else {
                    // A chat matches if any exchange's answer or question contains the query,
                    // ignoring case; a missing answer never matches.
                    item.chat.conversation.any { conversation ->
                        conversation.answer?.answer?.contains(query, true) == true
                    } || item.chat.conversation.any { conversation ->
                        conversation.question.question.contains(query, true)
                    }
                }
            } else {
                true
            }
        }

    // These sorts are stable, so tied items keep their merged order. An unknown sortOrder falls
    // back to the last branch.
    val toSort = when (sortOrder) {
        "BY_FAVORITE" -> {
            // false orders before true, so descending puts favourites first; within each group the
            // merged order remains.
            filteredByDateAndSearch
                .sortedByDescending { it.isFavorite }
        }
        "BY_NEWEST" -> {
            // Null created values compare lowest, so they land last here and first under
            // BY_OLDEST.
            filteredByDateAndSearch
                .sortedByDescending { it.created }
        }
        "BY_OLDEST" -> {
            filteredByDateAndSearch
                .sortedBy { it.created }
        }
        "BY_CHAT" -> {
            // reversed flips every ascending key: chats first, favourites first within them, then
            // newest first. For example, a favourite chat, a plain chat and a history item come in
            // that order.
            filteredByDateAndSearch
                .sortedWith(
                    compareBy<ChatOrWriteItem>(
                        { it.chat != null },
                        { it.isFavorite },
                        { it.created }
                    ).reversed()
                )
        }
        else -> {
            // The same ordering, with history rows ahead of chats.
            filteredByDateAndSearch
                .sortedWith(
                    compareBy<ChatOrWriteItem>(
                        { it.historyItem != null },
                        { it.isFavorite },
                        { it.created }
                    ).reversed()
                )
        }
    }

    val items = withContext(Dispatchers.Default) {
        toSort.createResults()
    }

    viewModel.isLoading.value = false
    viewModel.isBusy.value = false

    return items
}
