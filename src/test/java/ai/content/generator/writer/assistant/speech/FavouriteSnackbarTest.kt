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

/** A favourite tap on the voice input sheet is stored and told in a snackbar (MultiActionHandler case 5). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EngineLanguagesShadow::class])
class FavouriteSnackbarTest {
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    @After
    fun resetVoices() = ShadowTextToSpeech.reset()

    @Test
    fun aFavouriteTapIsToldInASnackbar() {
        listOf(Locale.US, Locale.GERMANY).forEach {
            ShadowTextToSpeech.addVoice(Voice("voice-$it", it, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet()))
        }
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", "HISTORY_DESTINATION")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment!!
        VoiceInputFragment().show(screen.childFragmentManager, "VoiceInputFragment")
        idle()
        val sheet = screen.childFragmentManager.findFragmentByTag("VoiceInputFragment") as VoiceInputFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        eventually { assertEquals("German (Germany)", rowName(list, 0)) }

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favoriteButton).performClick()
        eventually { assertEquals(listOf("de-DE"), offMain { app.dataStoreManager.loadYourStateA().first() }) }
        eventually {
            val snackbar = sheet.viewModelFactory
            assertTrue(snackbar?.isShown == true)
            val text = snackbar!!.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text
            assertEquals("German (Germany) added to favorites", text.toString())
        }
    }

    private fun rowName(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<RadioButton>(R.id.languageName)?.text?.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
