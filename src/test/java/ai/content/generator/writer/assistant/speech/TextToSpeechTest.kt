/*
 * Runs the whole app under Robolectric, with EngineLanguagesShadow answering the language query,
 * to check the read-aloud voice sheet and voice chat from end to end. The test adds three engine
 * voices, signs a Google account in through offMain, and marks the introduction as shown. It then
 * starts NavigationActivity on the chat tab and fires the engine's init callback by hand. It
 * reaches the sheet through the nav host, chat and chatting fragment managers, and after each tap
 * it checks the stored preferences and the row order. Every wait goes through waitUntil, which
 * pumps the main looper, because the sheet and the stores answer asynchronously.
 */
package ai.content.generator.writer.assistant.speech

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.chat.ChatFragment
import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.offMain
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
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
import unnamed.Done
import unnamed.Speaking
import unnamed.SyncedUserRepository
import unnamed.TextToSpeechFragment
import unnamed.TextToSpeechState
import unnamed.TranslationType

/**
 * Read aloud: the voice sheet lists the engine's languages, stores the picked one and favourites,
 * Done closes it, and the chat's voice chat reads an answer in the picked language.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EngineLanguagesShadow::class])
class TextToSpeechTest {
    /**
     * Read again on each access, so it is always the application of the running test's
     * environment.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    /**
     * One voice per locale; through the shadow the engine's languages are exactly these locales,
     * so the sheet has three rows. The assertions compare whole Voice objects with the shadow's
     * current voice, so these instances are the expected values.
     */
    private val english = Voice("en-us-x-sfg-local", Locale.US, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet())
    private val german = Voice("de-de-x-deb-local", Locale.GERMANY, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet())
    private val italian = Voice("it-it-x-kda-local", Locale.ITALY, Voice.QUALITY_HIGH, Voice.LATENCY_NORMAL, false, emptySet())

    /**
     * Voices are added and cleared through static ShadowTextToSpeech calls, so they are reset here
     * to keep them out of later tests.
     */
    @After
    fun resetVoices() = ShadowTextToSpeech.reset()

    @Test
    fun theVoiceSheetPicksTheLanguageVoiceChatReadsAnswersIn() {
        // Added before the activity starts, so the sheet's first language query already sees all
        // three.
        listOf(english, german, italian).forEach(ShadowTextToSpeech::addVoice)
        val store = app.dataStoreManager
        val account = googleAccount("734001", "Lea", "Roth")
        // Set before sign-in; getOrThrow makes a failed sign-in fail the test at this line instead
        // of at a later wait.
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "500"))
        offMain { SyncedUserRepository.signInWithGoogle(app, account) }.getOrThrow()
        offMain { store.dataStore.edit { it[store.introductionShownPref] = true } }

        // The chat tab; the system engine GenieApp created reports its start.
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", "CHAT_DESTINATION")
        // setup() takes the activity through create, start and resume and makes it visible; the
        // extra asks NavigationActivity to open on the chat destination.
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        idle()
        // engine is the platform TextToSpeech inside the app's wrapper; its shadow records the
        // voice that was set and the text that was spoken.
        val engine = app.textToSpeech
        val shadowEngine = shadowOf(engine.engine)
        // The shadow does not call the init listener by itself, so the test reports SUCCESS to let
        // the app treat its engine as started.
        shadowEngine.onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        // The casts fail at once if the chat tab or its chatting container did not open as
        // expected.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment
        val chat = host.childFragmentManager.primaryNavigationFragment as ChatFragment
        val chatting = chat.childFragmentManager.findFragmentById(R.id.chattingContainer) as ChattingFragment

        // The voice sheet, opened as a chat answer's voice card opens it (ChatAnswerAdapter): the
        // engine's languages by name, then the saved one (none yet: the device's) and the device's.
        TextToSpeechFragment().show(chatting.childFragmentManager, "TextToSpeechFragment")
        idle()
        val sheet = chatting.childFragmentManager.findFragmentByTag("TextToSpeechFragment") as TextToSpeechFragment
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // rows reads only bound view holders, so this wait also covers the RecyclerView laying out
        // all three rows.
        waitUntil { rows(list) == listOf("German (Germany)", "Italian (Italy)", "English (United States)") }

        // German is picked: it is stored, the engine speaks with its voice, and the saved language
        // moves behind the others, before the device's.
        row(list, 0).performClick()
        // The pick is stored as the language tag de-DE, which is read from the store through
        // offMain.
        waitUntil { offMain { store.textToSpeechLanguage.first() } == "de-DE" }
        // After the pick: Italian, then the saved German, then the device's English, so German now
        // sits at position 1.
        waitUntil { rows(list) == listOf("Italian (Italy)", "German (Germany)", "English (United States)") }
        assertEquals(german, shadowEngine.currentVoice)
        // The checked radio at position 1 shows that the selection moved with German's row after
        // the reorder.
        assertTrue(row(list, 1).findViewById<RadioButton>(R.id.languageName).isChecked)

        // English becomes a favourite: stored and listed first.
        row(list, 2).findViewById<android.view.View>(R.id.favoriteButton).performClick()
        // Favourites are stored as a list of tags; the star at position 2 (English) stores
        // [en-US].
        waitUntil { offMain { store.loadVoicesState().first() } == listOf("en-US") }
        // English is now a favourite and is listed once, first, and not again as the device's row,
        // since the list still has three items.
        waitUntil { rows(list) == listOf("English (United States)", "Italian (Italy)", "German (Germany)") }
        // Done closes the sheet.
        sheet.requireView().findViewById<Button>(R.id.actionButton).performClick()
        // Dismissal is asynchronous, so the wait runs until the tag no longer resolves.
        waitUntil { chatting.childFragmentManager.findFragmentByTag("TextToSpeechFragment") == null }

        // Voice chat is switched on in the chat settings; the next answer is read aloud in German.
        chatting.requireView().findViewById<Button>(R.id.settingsButton).performClick()
        idle()
        // The settings sheet is a child of the chatting fragment and is found by its tag; !! fails
        // the test if it is not shown.
        val settings = chatting.childFragmentManager.findFragmentByTag("ChatSettingsFragment")!!
        settings.requireView().findViewById<CompoundButton>(R.id.voice_chat_switch).performClick()
        // enabledFlow turning true is the stored sign that voice chat is on.
        waitUntil { offMain { store.enabledFlow.first() } }
        val states = mutableListOf<TextToSpeechState>()
        // An Unconfined scope runs the collector at once on the calling thread, so every state
        // emitted from here on is recorded, including states emitted while the looper is pumped.
        val recorder = CoroutineScope(Dispatchers.Unconfined)
        recorder.launch { engine.speechState.collect { states += it } }
        chatting.requireView().findViewById<EditText>(R.id.questionInput).setText("Wie backe ich Brot?")
        chatting.requireView().findViewById<Button>(R.id.sendButton).performClick()
        // Sending the question yields an answer that the app speaks; the wait ends at the first
        // Done.
        waitUntil { states.any { it is Done } }
        // Cancelling stops the collection, so the list no longer changes during the asserts.
        recorder.cancel()

        // single() requires exactly one message: the question sent above.
        val answer = chatting.viewModel.messages.value.single().answer!!
        assertEquals(answer.answer, shadowEngine.lastSpokenText)
        assertEquals(german, shadowEngine.currentVoice)
        // Only Speaking and Done are compared, so other states in between do not matter; both
        // carry the answer's created value.
        assertEquals(
            listOf(
                Speaking(TranslationType.CHAT_ANSWER, answer.answer, answer.created),
                Done(TranslationType.CHAT_ANSWER, answer.created)
            ),
            states.filter { it is Speaking || it is Done }
        )
    }

    /**
     * !! fails the test if the row at position is not bound.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * One string per adapter item. An unbound row reads as the text "null" (toString on a null
     * CharSequence), so the list cannot match the expected one and waitUntil keeps polling.
     */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<RadioButton>(R.id.languageName)?.text.toString()
    }

    /** Runs the main looper until [condition] holds, as the app's callbacks arrive. */
    private fun waitUntil(condition: () -> Boolean) {
        // After 20 seconds of wall time, check throws an IllegalStateException with the message
        // "timed out".
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Each pass runs the due main-looper work and then sleeps 5 ms, which gives work on
            // other threads time to post its results.
            idle()
            Thread.sleep(5)
        }
    }

    /**
     * Runs every task that is due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
