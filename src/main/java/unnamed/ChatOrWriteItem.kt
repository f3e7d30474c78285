/*
 * List row model: a dated header when isHeader is set, otherwise optional chat or history content.
 */
package unnamed

import java.time.ZonedDateTime

data class ChatOrWriteItem(
    val created: Long? = null,
    val isFavorite: Boolean? = null,
    val chat: ChatConversation? = null,
    val historyItem: HistoryItem? = null,
    val isHeader: Boolean = false,
    val headerDate: ZonedDateTime? = null,
    val searchQuery: String = "",
)
