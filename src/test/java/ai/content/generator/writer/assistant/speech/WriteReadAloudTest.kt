package ai.content.generator.writer.assistant.speech

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.eventually
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.settle
import ai.content.generator.writer.assistant.startSignedIn
import ai.content.generator.writer.assistant.write.WriteFragment
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowTextToSpeech
import unnamed.Speaking
import unnamed.TextToSpeechFragment

/**
 * Read aloud on the write screen: the answer's speak action reads it in the chosen language while
 * the speech panel shows, stop ends it, and the voice sheet changes the language of the next speak
 * (its back button closes it).
 * The settings' text-to-speech row picks the stored voice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WriteReadAloudTest.LongSpeechShadow::class])
class WriteReadAloudTest {
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    private val english = Voice("en-us-x-sfg-local", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet())
    private val german = Voice("de-de-x-deb-local", Locale.GERMANY, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet())

    /**
     * An engine reading a long text: it starts speaking and goes on until stopped (Robolectric's
     * own reports the end at once); its languages are its voices' (as EngineLanguagesShadow).
     */
    @Implements(TextToSpeech::class)
    class LongSpeechShadow : ShadowTextToSpeech() {
        var speaking: String? = null

        @Implementation
        override fun speak(text: CharSequence, queueMode: Int, params: Bundle?, utteranceId: String?): Int {
            speaking = text.toString()
            Handler(Looper.getMainLooper()).post { utteranceProgressListener?.onStart(utteranceId) }
            return TextToSpeech.SUCCESS
        }

        @Implementation
        override fun stop(): Int {
            speaking = null
            return super.stop()
        }

        @Implementation
        protected fun getAvailableLanguages(): Set<Locale> = voices.map { it.locale }.toSet()
    }

    @After
    fun resetVoices() = ShadowTextToSpeech.reset()

    @Test
    fun theAnswerIsReadAloudStoppedAndReadAgainInTheLanguagePickedOnTheSheet() {
        listOf(english, german).forEach(ShadowTextToSpeech::addVoice)
        val activity = startSignedIn("734077")
        val engine = app.textToSpeech
        val shadowEngine = Shadow.extract<LongSpeechShadow>(engine.engine)
        shadowEngine.onInitListener.onInit(TextToSpeech.SUCCESS)
        settle()

        // The write tab: a question typed and created gives an answer.
        activity.findViewById<View>(R.id.cardTwo).performClick()
        eventually { assertTrue(navHost(activity).childFragmentManager.primaryNavigationFragment.let { it is WriteFragment && it.view != null }) }
        val write = navHost(activity).childFragmentManager.primaryNavigationFragment as WriteFragment
        val view = write.requireView()
        val answer = view.findViewById<EditText>(R.id.answerInput)
        view.findViewById<EditText>(R.id.questionInput).setText("Write two lines about autumn")
        view.findViewById<View>(R.id.generateButton).performClick()
        eventually { assertTrue(answer.text.startsWith("You asked: \"Write two lines about autumn\"")) }
        val text = answer.text.toString()

        // The answer rail's speak action: with no language chosen yet the engine reads the answer
        // with its own voice, and the speech panel (naming no voice) takes the rail's place.
        val rail = view.findViewById<View>(R.id.answerRail)
        val panel = view.findViewById<View>(R.id.answerTtsLayout)
        rail.findViewById<View>(R.id.regenerate).performClick()
        eventually { assertTrue(engine.state.value is Speaking) }
        settle()
        assertEquals(text, shadowEngine.speaking)
        assertNull(shadowEngine.currentVoice)
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(View.GONE, rail.visibility)
        assertEquals("", panel.findViewById<TextView>(R.id.voiceLabel).text.toString())

        // Stop: the engine stops and the rail is back.
        panel.findViewById<View>(R.id.ttsButton).performClick()
        settle()
        assertNull(shadowEngine.speaking)
        assertEquals(View.GONE, panel.visibility)
        assertEquals(View.VISIBLE, rail.visibility)

        // Read again; the panel's voice card stops it and opens the voice sheet, where German is
        // picked.
        rail.findViewById<View>(R.id.regenerate).performClick()
        eventually { assertEquals(View.VISIBLE, panel.visibility) }
        panel.findViewById<View>(R.id.voiceCard).performClick()
        settle()
        assertNull(shadowEngine.speaking)
        val sheet = write.childFragmentManager.findFragmentByTag("TextToSpeechFragment") as TextToSpeechFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        eventually { assertEquals("German (Germany)", languageRow(list, 0)) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        eventually { assertEquals(german, shadowEngine.currentVoice) }
        // Back closes the sheet; the write tab stays.
        sheet.requireView().findViewById<View>(R.id.backButton).performClick()
        settle()
        assertNull(write.childFragmentManager.findFragmentByTag("TextToSpeechFragment"))
        assertTrue(navHost(activity).childFragmentManager.primaryNavigationFragment === write)

        // The next speak reads the answer in German.
        rail.findViewById<View>(R.id.regenerate).performClick()
        eventually { assertEquals(View.VISIBLE, panel.visibility) }
        assertEquals(text, shadowEngine.speaking)
        assertEquals(german, shadowEngine.currentVoice)
        assertEquals("German (Germany)", panel.findViewById<TextView>(R.id.voiceLabel).text.toString())
    }

    private fun navHost(activity: NavigationActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment

    private fun languageRow(list: RecyclerView, position: Int): String? =
        list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<RadioButton>(R.id.languageName)?.text?.toString()
}
