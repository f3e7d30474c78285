/*
 * Checks GenieDao against an in-memory AppDatabase that each test opens fresh and closes
 * afterwards. One test stores write answers and a chat conversation, then reads them back in
 * order, appends translations to an item, sets a favourite flag, and deletes old rows. Times are
 * built from a fixed now and a one-day step in milliseconds, so which rows the cutoff keeps
 * follows from simple arithmetic.
 */
package unnamed

import ai.content.generator.writer.assistant.storage.room.AppDatabase
import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs under Robolectric, which supplies the application context Room needs.
 */
@RunWith(RobolectricTestRunner::class)
class GenieDaoTest {
    private lateinit var database: AppDatabase
    private lateinit var dao: GenieDao

    /**
     * A new in-memory database for each test, so no rows are carried over between tests.
     */
    @Before
    fun openDatabase() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        dao = database.dao()
    }

    @After
    fun closeDatabase() {
        database.close()
    }

    @Test
    fun savesListsTranslatesAndRemovesOldContentAsTheAppDoes() = runBlocking {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24L * 60 * 60 * 1000
        val now = 1_750_000_000_000L
        // A write answer (ChatResponder), an older one re-saved (HistoryItemSaver) and a chat.
        dao.insert(HistoryItem(now, "Write a haiku", "Autumn moon rises", 3))
        // Created 40 days before now and marked as a favourite; the 30-day cutoff below removes
        // it.
        dao.saveHistoryItem(HistoryItem(now - 40 * day, "Old question", "Old answer", 1, isFavorite = true))
        val chat = ChatConversation(
            now - day,
            listOf(GenieChat(ChatQuestion(now - day, "Hi"), ChatAnswer(now - day + 5, "Hello!", creditsUsed = 2), "https://pic")),
        )
        // update stores the conversation even though it was never inserted first, since it is read
        // back just below.
        dao.update(chat)

        // Newest first, as HistoryViewModel shows them; the chat's turns come back from JSON.
        assertEquals(listOf(now, now - 40 * day), dao.getAllHistoryItems().first().map { it.created })
        // Equality with the original shows that the nested questions, answers and credits come
        // back unchanged.
        assertEquals(listOf(chat), dao.getAllConversations().first())

        // A translation is appended to the item's stored list (TranslateTextCoroutine, TextTranslator).
        val spanish = AnswerTranslation(now + 1, TranslationSource.GOOGLE_TRANSLATE, "Luna de otoño", "en", "English", "es", "Spanish")
        val french = AnswerTranslation(now + 2, TranslationSource.OPEN_AI, "Lune d'automne", "en", "English", "fr", "French")
        // The first translation starts the list; the item is returned with its updated
        // answerTranslations.
        assertEquals(listOf(spanish), dao.addTranslationToItem(now, spanish)!!.answerTranslations)
        // addTranslation appends to the existing list instead of replacing it, giving [spanish,
        // french].
        val translated = dao.addTranslation(now, french)!!
        assertEquals(listOf(spanish, french), translated.answerTranslations)
        assertEquals(translated, dao.getHistoryItem(now))
        // No item has the created value now + 99, so the result is null.
        assertNull(dao.addTranslationToItem(now + 99, spanish))

        // Favourite flag by creation time (ToggleFavoriteCoroutine), kept by ConversationFavoriteUpdater.
        dao.updateItem(isFavorite = true, created = chat.created)
        // The updater is given the conversation with its turns doubled; afterwards the stored copy
        // has 2 turns and is still a favourite.
        ConversationFavoriteUpdater(dao, chat.copy(conversation = chat.conversation + chat.conversation)).update()
        assertEquals(true, dao.select(chat.created).first()!!.isFavorite)
        assertEquals(2, dao.getItem(chat.created)!!.conversation.size)

        // RemoveOldContentWorker's cutoff: everything created before it goes, in both tables.
        dao.deleteOlderThan(now - 30 * day)
        assertEquals(listOf(translated), dao.getAllHistoryItems().first())
        assertEquals(listOf(chat.created), dao.getAllConversations().first().map { it.created })
        assertNull(dao.getHistoryItem(now - 40 * day))
    }
}
