package unnamed

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.storedUser
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.models.GenieUser
import ai.content.generator.writer.assistant.storage.room.AppDatabase
import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * TextTranslator as the app builds it (SwitchingProvider2: OpenAIApi, DataStoreManager, the DAO,
 * the context): on-device translation (detect, download the model once, translate, store with the
 * item) and AI translation (charged in credits, stored).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnDeviceTranslationTest {

    @Test
    fun translatesOnDeviceAndWithAiAndStoresWithTheItem() {
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val dao = database.dao()
        val translator = TextTranslator(OpenAIApi, DataStoreManager(context), dao, context)
        val created = 1_750_000_000_000L
        val answer = "Good morning my friend, the house is very big and the dog is happy today."
        offMain { dao.insert(HistoryItem(created, "Describe my home", answer, 3)) }
        val spanish = Language("Spanish", "es")
        val caller = TranslationType.CREATE_FRAGMENT_ANSWER
        // The device starts with no model but English's (which cannot be deleted).
        val models = RemoteModelManager.getInstance()
        offMain { models.deleteDownloadedModel(TranslateRemoteModel.Builder("es").build()).await() }
        assertFalse(offMain { translator.isModelDownloaded(spanish) })

        // Without leave to download, a missing model stops the translation: nothing is stored.
        offMain { translator.translateWithGoogle(answer, spanish, caller, created, false) }
        assertNull(translator.lastSavedItem.value)
        assertFalse(offMain { translator.isModelDownloaded(spanish) })

        // With it: the language is detected, the model downloaded, the text translated and stored.
        offMain { translator.translateWithGoogle(answer, spanish, caller, created, true) }
        assertTrue(offMain { translator.isModelDownloaded(spanish) })
        val google = translator.lastSavedItem.value!!.answerTranslations!!.single()
        assertEquals(TranslationSource.GOOGLE_TRANSLATE, google.service)
        assertEquals("Bueno morning mi amigo, el casa es muy grande y el perro es feliz hoy.", google.translatedText)
        assertEquals("en" to "English", google.originalLanguageCode to google.originalLanguageName)
        assertEquals("es" to "Spanish", google.translatedLanguageCode to google.translatedLanguageName)

        // The model stays: the next translation needs no leave to download.
        offMain { translator.translateWithGoogle("My friend, the dog is very happy today.", spanish, caller, created, false) }
        assertEquals("Mi amigo, el perro es muy feliz hoy.", offMain { dao.getHistoryItem(created) }!!.answerTranslations!!.last().translatedText)
        assertEquals(setOf("en", "es"), offMain { translator.refreshState() }.map { it.languageCode }.toSet())

        // AI translation by a signed-in user with 500 credits: charged for the tokens the server
        // counted, stored with the item, logged.
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
        val uid = signIn()
        assertEquals(500L, storedUser(uid).credits)
        offMain { translator.translateText(answer, spanish, 0, caller, created) }
        val ai = offMain { dao.getHistoryItem(created) }!!.answerTranslations!!.last()
        assertEquals(TranslationSource.OPEN_AI, ai.service)
        val prompt = "Translate the text below in to Spanish\n\nText: \"\"\" \n$answer \n\"\"\""
        assertTrue(ai.translatedText, ai.translatedText.startsWith("You asked: \"${prompt.trim()}\""))
        val encoder = TokenUtils.getEncoder()
        val tokens = 3 + encoder.countTokens("user") + encoder.countTokens(prompt) + 3 + encoder.countTokens(ai.translatedText)
        val charged = TokenUtils.tokensToCredits(tokens).toLong()
        assertTrue(charged > 0)
        assertEquals(500L - charged, storedUser(uid).credits)
        assertEquals(charged, storedUser(uid).creditsUsedTranslate)
        val event = Firebase.analytics.events.last { it.first == "translation" }.second!!
        assertEquals("OPEN_AI", event.getString("source"))
        assertEquals(uid, event.getString("uid"))

        // Too few credits: TextTranslator does not check the balance (the refusal is the caller's
        // gate, translateCredits, before the translate sheet opens); it translates, charges what
        // the server counted and the balance stops at 0.
        offMain { SyncedUserRepository.databaseRef.child("users").child(uid).child("credits").setValue(1L).await() }
        offMain { translator.translateText("My friend, the dog is very happy today.", spanish, 0, caller, created) }
        assertEquals(4, offMain { dao.getHistoryItem(created) }!!.answerTranslations!!.size)
        assertEquals(0L, storedUser(uid).credits)

        database.close()
    }

    /** Signs in with Google as ChatResponderTest does (500 starting credits); the user's uid. */
    private fun signIn(): String {
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "500"))
        val account = googleAccount("377121")
        offMain { SyncedUserRepository.signInWithGoogle(context(), account) }.getOrThrow() as GenieUser
        return Firebase.auth.currentUser!!.uid
    }

    private fun context() = RuntimeEnvironment.getApplication()

}
