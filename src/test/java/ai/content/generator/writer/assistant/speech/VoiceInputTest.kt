/*
 * Starts NavigationActivity on the history destination with three engine voices and shows the
 * voice input sheet in the current screen's child manager. After each tap it checks the rows, the
 * stored language, the favourites and the snackbar. The test reads the stores through offMain and
 * polls with waitUntil, which pumps the main looper. Voices are cleared after the test through the
 * static ShadowTextToSpeech reset.
 */
package ai.content.generator.writer.assistant.speech

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.eventually
import ai.content.generator.writer.assistant.offMain
import android.content.Intent
import android.os.Looper
import android.speech.tts.Voice
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import unnamed.VoiceInputFragment

/**
 * The voice input sheet lists the engine's languages and stores the picked one and favourites (each
 * favourite change told in a snackbar); Done closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EngineLanguagesShadow::class])
class VoiceInputTest {
    /**
     * Read again on each access, so it is the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    /**
     * The added voices are held statically, so they are reset here to keep them from later tests.
     */
    @After
    fun resetVoices() = ShadowTextToSpeech.reset()

    @Test
    fun theSheetStoresThePickedLanguageAndFavourites() {
        // Voice names are built from the locale, for example voice-de_DE, so each of the three is
        // distinct.
        listOf(Locale.US, Locale.GERMANY, Locale.FRANCE).forEach {
            ShadowTextToSpeech.addVoice(Voice("voice-$it", it, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        }
        val store = app.dataStoreManager
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", "HISTORY_DESTINATION")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment
        // !! fails the test if no screen is the primary navigation fragment yet.
        val screen = host.childFragmentManager.primaryNavigationFragment!!

        // Opened as Settings opens it: the engine's languages by name, then the device's.
        VoiceInputFragment().show(screen.childFragmentManager, "VoiceInputFragment")
        idle()
        val sheet = screen.childFragmentManager.findFragmentByTag("VoiceInputFragment") as VoiceInputFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Three rows: French and German by name, then the device's row, which is named English
        // here without a country.
        waitUntil { rows(list) == listOf("French (France)", "German (Germany)", "English") }

        // German is picked and stored as the voice input language.
        row(list, 1).performClick()
        // The voice input language is stored as the tag de-DE.
        waitUntil { offMain { store.voiceSettings.first() } == "de-DE" }
        waitUntil { row(list, 1).findViewById<RadioButton>(R.id.languageName).isChecked }

        // German becomes a favourite: stored, told in a snackbar (MultiActionHandler case 5) and
        // listed first; a second tap removes it.
        row(list, 1).findViewById<View>(R.id.favoriteButton).performClick()
        // The favourite list holds the single tag de-DE.
        waitUntil { offMain { store.loadYourStateA().first() } == listOf("de-DE") }
        // The raw favourites preference is checked too and holds the same tag as a plain string.
        assertEquals("de-DE", offMain { store.dataStore.data.first() }[store.voiceInputFavoritesPref])
        // The snackbar is shown asynchronously, so it is polled with eventually.
        eventually { assertTrue(sheet.snackbar?.isShown == true) }
        assertEquals("German (Germany) added to favorites", sheet.snackbar!!.view
            .findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // After favouriting, German moves from position 1 to position 0 and keeps its checked
        // radio.
        waitUntil { rows(list) == listOf("German (Germany)", "French (France)", "English") }
        assertTrue(row(list, 0).findViewById<RadioButton>(R.id.languageName).isChecked)
        // A second tap on the same star, now at position 0, removes the favourite; the list
        // empties and the first order returns.
        row(list, 0).findViewById<View>(R.id.favoriteButton).performClick()
        waitUntil { offMain { store.loadYourStateA().first() }.isEmpty() }
        waitUntil { rows(list) == listOf("French (France)", "German (Germany)", "English") }

        // Done closes the sheet.
        sheet.requireView().findViewById<View>(R.id.actionButton).performClick()
        // Dismissal is asynchronous, so the wait runs until the tag no longer resolves.
        waitUntil { screen.childFragmentManager.findFragmentByTag("VoiceInputFragment") == null }
    }

    /**
     * !! fails the test if the row is not bound.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * An unbound row reads as "null", so a partly laid-out list never matches the expected one.
     */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<RadioButton>(R.id.languageName)?.text.toString()
    }

    /** Runs the main looper until [condition] holds, as the app's callbacks arrive. */
    private fun waitUntil(condition: () -> Boolean) {
        // After 20 seconds of wall time, check throws with the message "timed out".
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Pumps the main looper, then sleeps 5 ms so that work on other threads can post back.
            idle()
            Thread.sleep(5)
        }
    }

    /**
     * Runs every task that is due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
