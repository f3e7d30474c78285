package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * The app's one DAO (AppDatabase.dao()): saved write items (history_items) and chat conversations
 * (chat_conversations), both keyed by their creation time in epoch milliseconds. Lists come newest
 * first. Callers also know it as HistoryRepository, genieDao, tempDao, dao, repository and storage.
 */
@Dao
interface GenieDao {

    // ---- Write items (history_items) ----

    /** Every saved write item, newest first; emits again on each change (HistoryViewModel). */
    @Query("SELECT * FROM history_items ORDER BY created DESC")
    fun getAllHistoryItems(): Flow<List<HistoryItem>>

    /** A new write answer (ChatResponder); an item with the same creation time is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(historyItem: HistoryItem)

    /** Stores an item again as it was, e.g. to undo a delete (HistoryItemSaver). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveHistoryItem(historyItem: HistoryItem)

    /** The item created at [created], or null (ToggleFavoriteCoroutine). */
    @Query("SELECT * FROM history_items WHERE created = :created")
    suspend fun getHistoryItem(created: Long): HistoryItem?

    /** Sets the favourite flag of the item created at [created] (ToggleFavoriteCoroutine). */
    @Query("UPDATE history_items SET isFavorite = :isFavorite WHERE created = :created")
    suspend fun updateHistoryItem(isFavorite: Boolean, created: Long)

    /** Replaces the translations of the item created at [created]. */
    @Query("UPDATE history_items SET answerTranslations = :answerTranslations WHERE created = :created")
    suspend fun setAnswerTranslations(created: Long, answerTranslations: List<AnswerTranslation>?)

    /**
     * Appends [translation] to the translations of the item created at [created] and returns the
     * stored item, or null when no item has that creation time (TranslateTextCoroutine).
     */
    @Transaction
    suspend fun addTranslationToItem(created: Long, translation: AnswerTranslation): HistoryItem? {
        val item = getHistoryItem(created) ?: return null
        setAnswerTranslations(created, item.answerTranslations.orEmpty() + translation)
        return getHistoryItem(created)
    }

    /** The same append, as TextTranslator calls it. */
    @Transaction
    suspend fun addTranslation(historyItemId: Long, translation: AnswerTranslation): HistoryItem? =
        addTranslationToItem(historyItemId, translation)

    /** Settings "delete all writing". */
    @Query("DELETE FROM history_items")
    suspend fun deleteAllHistoryItems()

    @Query("DELETE FROM history_items WHERE created < :created")
    suspend fun deleteHistoryItemsOlderThan(created: Long)

    // ---- Chat conversations (chat_conversations) ----

    /** Every saved conversation, newest first; emits again on each change (HistoryViewModel). */
    @Query("SELECT * FROM chat_conversations ORDER BY created DESC")
    fun getAllConversations(): Flow<List<ChatConversation>>

    /** The conversation created at [created], or null while none is stored (ConversationFavoriteUpdater). */
    @Query("SELECT * FROM chat_conversations WHERE created = :created")
    fun select(created: Long): Flow<ChatConversation?>

    /**
     * Stores the conversation, inserting it or overwriting the row with its creation time
     * (ConversationFavoriteUpdater, after each answer); a name the user gave the chat is kept.
     */
    suspend fun update(conversation: ChatConversation) =
        saveKeepingName(conversation.created, conversation.conversation, conversation.isFavorite)

    @Query(
        "INSERT OR REPLACE INTO chat_conversations (created, conversation, isFavorite, name) VALUES " +
            "(:created, :conversation, :isFavorite, (SELECT name FROM chat_conversations WHERE created = :created))"
    )
    suspend fun saveKeepingName(created: Long, conversation: List<GenieChat>, isFavorite: Boolean)

    /** Names the conversation created at [created]; null takes its name away (RenameChatDialogFragment). */
    @Query("UPDATE chat_conversations SET name = :name WHERE created = :created")
    suspend fun renameConversation(created: Long, name: String?)

    /** Stores a conversation again as it was, e.g. to undo a delete (HistoryItemSaver). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveChat(conversation: ChatConversation)

    /** The conversation created at [created], or null (ToggleFavoriteCoroutine). */
    @Query("SELECT * FROM chat_conversations WHERE created = :created")
    suspend fun getItem(created: Long): ChatConversation?

    /** Sets the favourite flag of the conversation created at [created] (ToggleFavoriteCoroutine). */
    @Query("UPDATE chat_conversations SET isFavorite = :isFavorite WHERE created = :created")
    suspend fun updateItem(isFavorite: Boolean, created: Long)

    /** Settings "delete all chats". */
    @Query("DELETE FROM chat_conversations")
    suspend fun deleteAllConversations()

    @Query("DELETE FROM chat_conversations WHERE created < :created")
    suspend fun deleteConversationsOlderThan(created: Long)

    // ---- Both tables ----

    /**
     * Deletes the write items and conversations created before [created] epoch milliseconds
     * (RemoveOldContentWorker's retention cutoff).
     */
    @Transaction
    suspend fun deleteOlderThan(created: Long) {
        deleteHistoryItemsOlderThan(created)
        deleteConversationsOlderThan(created)
    }

    /**
     * How many write items and conversations are stored. A blocking query: callers run it on
     * [dispatcher] (SettingsLoadSuspend).
     */
    @Query("SELECT (SELECT COUNT(*) FROM history_items) + (SELECT COUNT(*) FROM chat_conversations)")
    fun load(): Int

    /**
     * Suspends until the database is open and both tables have been read once, returning nothing
     * (SettingsLoadContinuation); nothing is changed.
     */
    @Transaction
    suspend fun execute() {
        load()
    }

    /** The dispatcher for this DAO's blocking calls (SettingsLoadSuspend). */
    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.IO
}
