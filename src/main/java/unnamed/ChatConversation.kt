package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * When isFavorite is missing from the decoded input, it becomes false.
 *
 * One row of the chat_conversations table, keyed by its creation time in epoch milliseconds; the
 * turns are stored as one JSON column (HistoryConverters).
 */
@Serializable
@Entity(tableName = "chat_conversations")
data class ChatConversation(
    @PrimaryKey
    val created: Long,
    val conversation: List<GenieChat>,
    val isFavorite: Boolean = false,
    /** The name the user gave the chat (RenameChatDialogFragment); null: none. */
    val name: String? = null,
)
