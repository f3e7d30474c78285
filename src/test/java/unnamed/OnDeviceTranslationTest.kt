package unnamed

import ai.content.generator.writer.assistant.storage.room.AppDatabase
import androidx.room.Room
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/**
 * The on-device translation steps of TranslateTextCoroutine (TextTranslator waits for the API
 * client): detect the language, download the target model once, translate, and store the
 * translation with the history item.
 */
@RunWith(RobolectricTestRunner::class)
class OnDeviceTranslationTest {
    private lateinit var database: AppDatabase
    private lateinit var dao: GenieDao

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
    fun detectsDownloadsOnceTranslatesAndStoresWithTheItem() = runBlocking {
        val created = 1_750_000_000_000L
        val answer = "Good morning my friend, the house is very big and the dog is happy today."
        dao.insert(HistoryItem(created, "Describe my home", answer, 3))
        val spanish = Language("Spanish", TranslateLanguage.SPANISH)
        val caller = TranslationType.CREATE_FRAGMENT_ANSWER
        val models = RemoteModelManager.getInstance()
        val spanishModel = TranslateRemoteModel.Builder(spanish.languageCode).build()
        // The device starts with no model but English's (which cannot be deleted).
        models.getDownloadedModels(TranslateRemoteModel::class.java).await()
            .filter { it.language != TranslateLanguage.ENGLISH }
            .forEach { models.deleteDownloadedModel(it).await() }

        // The source language: detected, then mapped to a supported translation language.
        val identifier = LanguageIdentification.getClient()
        val detected = identifier.identifyLanguage(answer).await()
        assertEquals("en", detected)
        assertEquals("de", identifier.identifyLanguage("Guten Morgen, wie geht es dir heute? Das Wetter ist schön.").await())
        assertEquals("und", identifier.identifyLanguage("  ").await())
        val source = TranslateLanguage.fromLanguageTag(detected)!!
        assertTrue(source in TranslateLanguage.getAllLanguages())
        assertNull(TranslateLanguage.fromLanguageTag("und"))

        // The target model is not on the device yet (English always is): translating fails until
        // it is downloaded, and then works.
        assertFalse(models.isModelDownloaded(spanishModel).await())
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(source)
            .setTargetLanguage(spanish.languageCode)
            .build()
        val translator = Translation.getClient(options)
        assertTrue(runCatching { translator.translate(answer).await() }.isFailure)
        translator.downloadModelIfNeeded().await()
        assertTrue(models.isModelDownloaded(spanishModel).await())
        val translated = translator.translate(answer).await()
        translator.close()
        assertEquals("Bueno morning mi amigo, el casa es muy grande y el perro es feliz hoy.", translated)
        // The state the write screen shows for it.
        val state: TranslationRequest = Success(translated.trim(), spanish, caller)
        assertEquals(caller, Idle.getCaller(state))
        assertTrue(state.isNotIdle(Idle.getCaller(state)))

        // Once downloaded, the model stays: the next translator needs no download and the device
        // holds English and Spanish only.
        val again = Translation.getClient(options)
        assertTrue(models.isModelDownloaded(spanishModel).await())
        assertEquals("Hola mundo!", again.translate("Hello world!").await())
        again.close()
        val onDevice = models.getDownloadedModels(TranslateRemoteModel::class.java).await()
        assertEquals(setOf("en", "es"), onDevice.map { it.language }.toSet())

        // The record TranslateTextCoroutine stores with the history item, through the DAO.
        val record = AnswerTranslation(
            created + 1,
            TranslationSource.GOOGLE_TRANSLATE,
            translated,
            detected,
            Locale(detected, "").getDisplayName(Locale.ENGLISH),
            spanish.languageCode,
            spanish.displayName
        )
        val item = dao.addTranslationToItem(created, record)!!
        assertEquals(listOf(record), item.answerTranslations)
        assertEquals("English", item.answerTranslations!!.single().originalLanguageName)
        assertEquals(item, dao.getHistoryItem(created))
    }
}
