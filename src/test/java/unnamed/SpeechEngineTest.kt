/*
 * Drives the speech engine through one whole read-aloud under Robolectric. First the stored
 * language is set to German. The system engine's start is then reported by hand through its
 * shadow, and the test waits until the German voice is selected and the state is Ready. While an
 * answer is spoken, it records every speechState emission and checks the spoken text, queue mode,
 * voice, the Ready, Speaking, Done sequence and the last analytics event. Finally it advances the
 * main looper one second and expects Ready again.
 */
package unnamed

import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.global.GenieApp
import android.os.Looper
import androidx.datastore.preferences.core.edit
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class SpeechEngineTest {

    @After
    fun resetVoices() = ShadowTextToSpeech.reset()

    /** Runs the main looper until the condition holds; the store and voice lookup use IO threads. */
    private fun idleUntil(condition: () -> Boolean) {
        // The limit is five seconds of wall time rather than looper time, because the awaited work
        // runs on real threads; on expiry check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            // Idling the paused main looper runs callbacks that background threads posted since
            // the last pass, so without it the condition could never become true.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun speaksAnAnswerInTheStoredLanguageThenIsDone() {
        val context = RuntimeEnvironment.getApplication()
        val english = Voice("en-us-x-sfg-local", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet())
        val german = Voice("de-de-x-deb-local", Locale.GERMANY, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet())
        ShadowTextToSpeech.addVoice(english)
        ShadowTextToSpeech.addVoice(german)
        Firebase.analytics.setAnalyticsCollectionEnabled(true)

        // The user chose German for reading aloud.
        val store = (context as GenieApp).dataStoreManager
        // The language is written before the engine is built, so de-DE is already stored when the
        // voice is chosen after init.
        offMain { store.dataStore.edit { it[store.textToSpeechLanguagePref] = "de-DE" } }

        // As SwitchingProvider2 and GenieApp create it.
        val textToSpeech = SpeechEngine(store, context)
        textToSpeech.run {
            engine = TextToSpeech(context, initListener)
        }
        assertEquals(Starting, textToSpeech.state.value)
        assertTrue(textToSpeech.isTextToSpeechSupported())

        // The system engine reports its start; the voice follows the stored language.
        val shadowEngine = Shadow.extract<ShadowTextToSpeech>(textToSpeech.engine)
        // The shadow keeps the listener passed to the TextToSpeech constructor, so calling it with
        // SUCCESS stands in for the system engine finishing its start.
        shadowEngine.onInitListener.onInit(TextToSpeech.SUCCESS)
        idleUntil { textToSpeech.getSelectedVoice().value == german }
        assertTrue(textToSpeech.isAvailable())
        assertEquals(Ready, textToSpeech.state.value)
        assertEquals(german, shadowEngine.currentVoice)

        val states = mutableListOf<TextToSpeechState>()
        // Unconfined starts the collector at once in the calling thread, so it records the current
        // Ready before speak is called and then each later emission in order.
        val recorder = CoroutineScope(Dispatchers.Unconfined)
        recorder.launch { textToSpeech.speechState.collect { states += it } }

        // The write screen's answer rail speaks the answer.
        val answer = "Sehr geehrte Damen und Herren, vielen Dank für Ihre Nachricht."
        textToSpeech.speak(answer, TranslationType.CREATE_FRAGMENT_ANSWER, 42L)
        idleUntil { textToSpeech.state.value is Done }
        recorder.cancel()

        assertEquals(answer, shadowEngine.lastSpokenText)
        assertEquals(TextToSpeech.QUEUE_FLUSH, shadowEngine.queueMode)
        assertEquals(german, shadowEngine.currentVoice)
        assertEquals(
            listOf(
                Ready,
                Speaking(TranslationType.CREATE_FRAGMENT_ANSWER, answer, 42L),
                Done(TranslationType.CREATE_FRAGMENT_ANSWER, 42L)
            ),
            states
        )
        // The expected language is the German voice's locale named in English, and characters is
        // the answer's length as text.
        val (event, params) = Firebase.analytics.events.last()
        assertEquals("text_to_speech", event)
        assertEquals(german.locale.getDisplayName(Locale.ENGLISH), params?.getString("language"))
        assertEquals(answer.length.toString(), params?.getString("characters"))

        // A second later the done state expires.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // Advancing the paused looper clock by one second runs the main-thread tasks due by then,
        // after which the state must be Ready again.
        assertEquals(Ready, textToSpeech.state.value)
    }
}
