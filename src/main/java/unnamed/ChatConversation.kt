package unnamed

import kotlinx.serialization.Serializable

/**
 * When isFavorite is missing from the decoded input, it becomes false.
 */
@Serializable
data class ChatConversation(
    val created: Long,
    val conversation: List<GenieChat>,
    val isFavorite: Boolean = false,
)
