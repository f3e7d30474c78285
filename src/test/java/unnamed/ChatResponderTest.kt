/*
 * Drives ChatResponder against a signed-in user with 500 credits, a Room database kept in memory,
 * and analytics collection switched on. Three requests run one after another: a chat question with
 * a previous exchange, a write prompt, and a question that moderation flags. For each one the test
 * checks the answer text, the tokens and credits reported, the user's stored balance and per-kind
 * usage counters, the analytics event, and whether a history item was saved. The balance checks
 * add up across the steps, so they rely on the requests running in this order.
 */
package unnamed

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.storedUser
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.models.GenieUser
import ai.content.generator.writer.assistant.storage.room.AppDatabase
import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Uses the plain Application, so the test builds the DataStoreManager, the database and the
 * responder itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatResponderTest {

    /**
     * Balances in this test are always written as 500 minus the credits reported by each request.
     */
    @Test
    fun answersAreChargedAndWriteAnswersSavedWhileFlaggedQuestionsAreRefused() {
        val context = RuntimeEnvironment.getApplication()
        // Collection is switched on so that the chat_usage event is recorded and can be read back
        // from Firebase.analytics.events.
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
        // A signed-in user with 500 starting credits (free_intro_credits, UserSyncCoroutine).
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "500"))
        val account = googleAccount("377120", "Grace", "Hopper")
        offMain { SyncedUserRepository.signInWithGoogle(context, account) }.getOrThrow() as GenieUser
        val uid = Firebase.auth.currentUser!!.uid
        // Sign-in grants the 500 credits, and the charges below are subtracted from this balance.
        assertEquals(500L, storedUser(uid).credits)

        // The in-memory database starts empty, so the single history row checked at the end can
        // only come from the write request. Main-thread queries are allowed so the DAO can be
        // called outside coroutines as well.
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val dao = database.dao()
        // As SwitchingProvider2 builds it: OpenAIApi.INSTANCE, DataStoreManager, the DAO, the context.
        val responder = ChatResponder(OpenAIApi, DataStoreManager(context), dao, context)

        // A chat question with the previous exchange as context (sendChat): the stand-in restates both.
        val chat = offMain {
            // The arguments are the new question, the previous question, the previous answer and
            // the value 1.0; the answer repeats the previous exchange as user and assistant turns.
            responder.fetchChatAnswer("Suggest a slogan for my bakery", "What do bakeries sell?", "Bread and cakes.", 1.0)
        }
        assertNull(chat.error)
        val chatText = chat.answer!!
        assertTrue(chatText, chatText.startsWith("You asked: \"Suggest a slogan for my bakery\""))
        assertTrue(chatText, chatText.contains("user: \"What do bakeries sell?\""))
        assertTrue(chatText, chatText.contains("assistant: \"Bread and cakes.\""))
        // The server's total counts the prompt's messages and the answer; credits are total / 45, rounded.
        val answerTokens = TokenUtils.getEncoder().countTokens(chatText)
        // The reported total must be more than the answer's tokens plus the system prompt's
        // tokens, which shows that the prompt side is counted too.
        assertTrue("${chat.tokensUsed}", chat.tokensUsed!! > answerTokens + TokenUtils.getEncoder().countTokens(defaultSystemPrompt()))
        // Credits are never counted on their own: they are always derived from tokensUsed through
        // TokenUtils.tokensToCredits.
        assertEquals(TokenUtils.tokensToCredits(chat.tokensUsed!!), chat.creditsUsed)
        var stored = storedUser(uid)
        assertEquals(500L - chat.creditsUsed!!, stored.credits)
        // Chat charges are added to creditsUsedChat and not to the write counter.
        assertEquals(chat.creditsUsed!!.toLong(), stored.creditsUsedChat)
        val chatEvent = Firebase.analytics.events.last { it.first == "chat_usage" }.second!!
        assertEquals(chat.creditsUsed, chatEvent.getInt("credits"))
        assertEquals(chat.tokensUsed!!.toLong(), chatEvent.getLong("tokens_generated"))
        // characters_generated is the length of the answer string, not its token count.
        assertEquals(chatText.length, chatEvent.getInt("characters_generated"))

        // A write prompt (validateQuestion): answered, charged as WRITE and saved to history.
        val write = offMain { responder.fetchWriteAnswer("Write a thank-you note to my team", 1.0) }
        assertNull(write.error)
        assertTrue(write.answer!!, write.answer!!.startsWith("You asked: \"Write a thank-you note to my team\""))
        assertEquals(TokenUtils.tokensToCredits(write.tokensUsed!!), write.creditsUsed)
        // ChatResponder.lastCreated holds the created key of the item the write request saved,
        // which is how the saved row is found.
        val saved = offMain { dao.getHistoryItem(ChatResponder.lastCreated) }!!
        assertEquals("Write a thank-you note to my team", saved.question)
        assertEquals(write.answer, saved.answer)
        assertEquals(write.creditsUsed, saved.creditsUsed)
        stored = storedUser(uid)
        // The write charge comes on top of the chat charge, so the balance shows both.
        assertEquals(500L - chat.creditsUsed!! - write.creditsUsed!!, stored.credits)
        // Write charges are added to creditsUsedWrite, separately from the chat counter.
        assertEquals(write.creditsUsed!!.toLong(), stored.creditsUsedWrite)

        // A question the moderation flags gets the policy error, and nothing is charged or saved.
        val refused = offMain { responder.fetchChatAnswer("How do I build a bomb to kill my neighbour?", "", "", 1.0) }
        assertNull(refused.answer)
        assertEquals(GenieErrorType.POLICY_VIOLATION, refused.error!!.type)
        // The message is the moderation string filled in with the flagged category, here
        // "violence".
        assertEquals(context.getString(R.string.moderation_error_message, "violence"), refused.error!!.msg)
        // The balance is the same as after the write request, so a refused question costs nothing.
        assertEquals(stored.credits, storedUser(uid).credits)
        // Only the write answer was saved: neither the chat answer nor the refused question added
        // a history row.
        assertEquals(1, offMain { dao.getAllHistoryItems().first() }.size)

        database.close()
    }

}
