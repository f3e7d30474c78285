package unnamed

import kotlinx.coroutines.flow.first

/**
 * Stores a conversation, keeping the favorite status already saved for the row with the same
 * creation time.
 *
 * @property conversationDao DAO handling chat conversation mutations.
 * @property conversation The conversation to store.
 */
class ConversationFavoriteUpdater(
    private val conversationDao: GenieDao,
    private val conversation: ChatConversation,
) {
    suspend fun update() {
        // Reads the stored row once; null means no row has this creation time, so the conversation
        // is stored unchanged.
        val current = conversationDao.select(conversation.created).first()
        val updated = if (current != null) {
            // Keeps the stored favorite flag so storing never resets it.
            conversation.copy(isFavorite = current.isFavorite)
        } else {
            conversation
        }
        conversationDao.update(updated)
    }
}
