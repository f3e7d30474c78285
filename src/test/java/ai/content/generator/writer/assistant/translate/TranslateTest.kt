/*
 * Drives the translate flow end to end under Robolectric. A signed-in user with 500 intro credits
 * gets a saved history item, and the tests call translateCredits from the history tab. They then
 * click through the service chooser, the translate sheet's language rows and its translate button.
 * Results are checked in three places: the item's answerTranslations read back through the DAO,
 * the user's credit record read with storedUser, and the ML Kit model store. The helpers find
 * sheets by walking every fragment manager, and they look up a language row's view again before
 * each use because the list recycles its views.
 */
package ai.content.generator.writer.assistant.translate

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.history.HistoryFragment
import ai.content.generator.writer.assistant.history.HistoryViewModel
import ai.content.generator.writer.assistant.models.GenieUser
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.settle
import ai.content.generator.writer.assistant.eventually
import ai.content.generator.writer.assistant.startSignedIn
import ai.content.generator.writer.assistant.storedUser
import ai.content.generator.writer.assistant.write.openWriteTab
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Downloading
import unnamed.HistoryItem
import unnamed.LanguageState
import unnamed.SyncedUserRepository
import unnamed.TranslateFragment
import unnamed.TranslateSettingsFragment
import unnamed.TranslationItemAdapter
import unnamed.TranslationRequest
import unnamed.TranslationSource
import unnamed.TranslationType
import unnamed.CreditsTooLowFragment
import unnamed.translateCredits

/**
 * Translating a saved answer from the navigation screen, as the translate credit gate opens the
 * translate sheet: by the AI service (charged in credits, stored with the item) and on the device
 * (free, the language model downloaded once, stored with the item); choosing the AI service with
 * too few credits opens "credits too low" instead.
 */
@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp
    /**
     * One minute in the past, this timestamp is the saved item's key: the DAO reads it back by
     * this value, and openTranslate passes it to translateCredits so the translations are stored
     * on this item.
     */
    private val created = System.currentTimeMillis() - 60_000
    private val answer = "Good morning my friend, the house is very big and the dog is happy today."

    @Test
    fun aSavedAnswerIsTranslatedByTheAiServiceForCreditsAndOnTheDeviceForFree() {
        val uid = signIn("377121")
        // The 500 comes from the free_intro_credits value that signIn sets before the account is
        // created.
        assertEquals(500L, storedUser(uid).credits)
        val models = RemoteModelManager.getInstance()
        val spanishModel = TranslateRemoteModel.Builder("es").build()
        // The Spanish model is deleted first so every run starts with it not downloaded. That
        // makes the dimmed download icon and the single Downloading event later in the test hold
        // on every run.
        offMain { models.deleteDownloadedModel(spanishModel).await() }
        val activity = launch()
        val dao = ViewModelProvider(activity)[HistoryViewModel::class.java].genieDao
        // The item is inserted through the DAO of the activity's HistoryViewModel, the same one
        // the assertions read from.
        offMain { dao.insert(HistoryItem(created, "Describe my home", answer, 3)) }

        // No service is chosen yet: the gate opens the service chooser; the AI service is picked
        // and Done goes on to the translate sheet.
        openTranslate(activity)
        val chooser = eventuallyShown<TranslateSettingsFragment>(activity)
        chooser.requireView().findViewById<View>(R.id.openai_service_card).performClick()
        eventually { assertTrue(chooser.requireView().findViewById<CompoundButton>(R.id.openai_service_radio).isChecked) }
        chooser.requireView().findViewById<View>(R.id.sheet_close_button).performClick()
        var sheet = eventuallyShown<TranslateFragment>(activity)
        eventually { assertEquals(TranslationSource.OPEN_AI, rows(sheet).firstOrNull()?.service) }
        val translate = sheet.requireView().findViewById<View>(R.id.translateButton)
        // The translate button stays disabled until a language row is picked.
        assertFalse(translate.isEnabled)

        // A star makes Spanish a favourite of the AI service.
        row(sheet, "Spanish").findViewById<View>(R.id.touch_area_favorite).performClick()
        eventually { assertTrue(rows(sheet).single { it.displayName == "Spanish" }.isFavorite) }

        // Spanish is picked and translated: charged in credits, stored with the saved item.
        row(sheet, "Spanish").findViewById<View>(R.id.language_name).performClick()
        eventually { assertTrue(translate.isEnabled) }
        translate.performClick()
        settle()
        // After translating, the sheet closes, so it is either being removed or no longer added.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        // The first AI translation makes the stored list hold exactly one entry; the later steps
        // append, growing it to 2 and then 3.
        eventually { assertEquals(1, offMain { dao.getHistoryItem(created) }!!.answerTranslations?.size) }
        val ai = offMain { dao.getHistoryItem(created) }!!.answerTranslations!!.single()
        assertEquals(TranslationSource.OPEN_AI, ai.service)
        assertEquals("es" to "Spanish", ai.translatedLanguageCode to ai.translatedLanguageName)
        // Passing the text as the message shows the actual translation if the prefix check fails.
        assertTrue(ai.translatedText, ai.translatedText.startsWith("You asked: \"Translate the text below in to Spanish"))
        eventually { assertTrue(storedUser(uid).credits!! < 500L) }
        // The charge is taken from the drop in credits. For example, if the balance falls to 480,
        // then charged is 20, and creditsUsedTranslate must also be 20.
        val charged = 500L - storedUser(uid).credits!!
        assertEquals(charged, storedUser(uid).creditsUsedTranslate)

        // The sheet again; its service button opens the chooser over it, and the on-device service
        // picked there shows at once, Spanish not downloaded.
        openTranslate(activity)
        sheet = eventuallyShown<TranslateFragment>(activity)
        sheet.requireView().findViewById<View>(R.id.buttonLanguagePicker).performClick()
        val picker = eventuallyShown<TranslateSettingsFragment>(activity)
        picker.requireView().findViewById<View>(R.id.google_service_card).performClick()
        eventually { assertEquals(TranslationSource.GOOGLE_TRANSLATE, rows(sheet).firstOrNull()?.service) }
        picker.requireView().findViewById<View>(R.id.sheet_close_button).performClick()
        settle()
        assertTrue(sheet.isAdded)
        // An alpha of 0.33 on the download icon marks a language whose model is not on the device;
        // 1.0 marks a downloaded one.
        assertEquals(0.33f, row(sheet, "Spanish").findViewById<View>(R.id.download_icon).alpha)

        // On the device: the model is downloaded, the text translated and stored; nothing is charged.
        val states = Collections.synchronizedList(mutableListOf<TranslationRequest>())
        // Dispatchers.Unconfined runs the collector on whichever thread emits, so the list is
        // synchronized. It records every TranslationRequest this sheet's translator emits,
        // including the Downloading step.
        sheet.textTranslator.uiEvents.onEach { states += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        row(sheet, "Spanish").findViewById<View>(R.id.language_name).performClick()
        eventually { assertTrue(sheet.requireView().findViewById<View>(R.id.translateButton).isEnabled) }
        sheet.requireView().findViewById<View>(R.id.translateButton).performClick()
        eventually { assertEquals(2, offMain { dao.getHistoryItem(created) }!!.answerTranslations?.size) }
        val onDevice = offMain { dao.getHistoryItem(created) }!!.answerTranslations!!.last()
        assertEquals(TranslationSource.GOOGLE_TRANSLATE, onDevice.service)
        // This is the exact text the on-device translator is expected to give for the saved
        // answer.
        assertEquals("Bueno morning mi amigo, el casa es muy grande y el perro es feliz hoy.", onDevice.translatedText)
        assertTrue(offMain { models.isModelDownloaded(spanishModel).await() })
        // On-device translation costs nothing: the balance is still 500 minus the earlier AI
        // charge.
        assertEquals(500L - charged, storedUser(uid).credits)

        // The next time Spanish shows as downloaded and is translated without a download.
        openTranslate(activity)
        sheet = eventuallyShown<TranslateFragment>(activity)
        eventually { assertEquals(1.0f, row(sheet, "Spanish").findViewById<View>(R.id.download_icon).alpha) }
        row(sheet, "Spanish").findViewById<View>(R.id.language_name).performClick()
        eventually { assertTrue(sheet.requireView().findViewById<View>(R.id.translateButton).isEnabled) }
        sheet.requireView().findViewById<View>(R.id.translateButton).performClick()
        eventually { assertEquals(3, offMain { dao.getHistoryItem(created) }!!.answerTranslations?.size) }
        // Only one Downloading event is expected across both on-device translations, so the model
        // was fetched once and reused the second time.
        assertEquals(1, states.count { it is Downloading })
        assertEquals(500L - charged, storedUser(uid).credits)

        // A long press on a downloaded language removes its model.
        openTranslate(activity)
        sheet = eventuallyShown<TranslateFragment>(activity)
        eventually { assertEquals(1.0f, row(sheet, "Spanish").findViewById<View>(R.id.download_icon).alpha) }
        row(sheet, "Spanish").findViewById<View>(R.id.language_name).performLongClick()
        eventually { assertEquals(0.33f, row(sheet, "Spanish").findViewById<View>(R.id.download_icon).alpha) }
        assertFalse(offMain { models.isModelDownloaded(spanishModel).await() })
        // Its row, no longer downloaded, takes no long press.
        assertFalse(row(sheet, "Spanish").findViewById<View>(R.id.language_name).performLongClick())
    }

    @Test
    fun choosingTheAiServiceWithTooFewCreditsOpensCreditsTooLowAndChargesNothing() {
        // A user whose credits are forced down to 1 after an answer is generated, so that the AI
        // service cannot be afforded.
        val activity = startSignedIn("377122")
        val uid = Firebase.auth.currentUser!!.uid
        val view = openWriteTab(activity).requireView()
        val answer = view.findViewById<EditText>(R.id.answerInput)
        view.findViewById<EditText>(R.id.questionInput).setText("Describe the house and the dog")
        view.findViewById<View>(R.id.generateButton).performClick()
        eventually { assertTrue(answer.text.startsWith("You asked: \"Describe the house and the dog\"")) }
        // Credits are written straight to the user's database record. The next wait holds until
        // the repository's cached user shows 1, so the credit gate reads the new balance.
        offMain { SyncedUserRepository.databaseRef.child("users").child(uid).child("credits").setValue(1L).await() }
        eventually { assertEquals(1L, SyncedUserRepository.userStore.value?.credits) }

        // No service is chosen yet: the answer rail's translate opens the chooser; the AI service
        // and Done go through the credit check.
        view.findViewById<View>(R.id.answerRail).findViewById<View>(R.id.save).performClick()
        val chooser = eventuallyShown<TranslateSettingsFragment>(activity)
        chooser.requireView().findViewById<View>(R.id.openai_service_card).performClick()
        settle()
        chooser.requireView().findViewById<View>(R.id.sheet_close_button).performClick()
        val arguments = eventuallyShown<CreditsTooLowFragment>(activity).requireArguments()
        // The too-low sheet gets the current balance and the required amount as arguments; the
        // required amount must exceed the 1 credit held.
        assertEquals(1L, arguments.getLong("currentCredits"))
        assertTrue(arguments.getLong("requiredCredits") > 1L)
        assertNull(shownOrNull<TranslateFragment>(activity))
        settle()
        // The balance is unchanged after a settle, so the refused attempt charged nothing.
        assertEquals(1L, storedUser(uid).credits)

        // With the device service stored the sheet opens; switched to the AI service inside it,
        // translating shows "credits too low" as well and translates nothing.
        eventuallyShown<CreditsTooLowFragment>(activity).dismiss()
        // Storing the on-device service as the preference makes the gate open the translate sheet
        // directly instead of the chooser.
        offMain { app.dataStoreManager.dataStore.edit { it[app.dataStoreManager.translationServicePref] = "GOOGLE_TRANSLATE" } }
        view.findViewById<View>(R.id.answerRail).findViewById<View>(R.id.save).performClick()
        val sheet = eventuallyShown<TranslateFragment>(activity)
        sheet.requireView().findViewById<View>(R.id.buttonLanguagePicker).performClick()
        val picker = eventuallyShown<TranslateSettingsFragment>(activity)
        picker.requireView().findViewById<View>(R.id.openai_service_card).performClick()
        eventually { assertEquals(TranslationSource.OPEN_AI, rows(sheet).firstOrNull()?.service) }
        picker.requireView().findViewById<View>(R.id.sheet_close_button).performClick()
        row(sheet, "Spanish").findViewById<View>(R.id.language_name).performClick()
        eventually { assertTrue(sheet.requireView().findViewById<View>(R.id.translateButton).isEnabled) }
        sheet.requireView().findViewById<View>(R.id.translateButton).performClick()
        eventuallyShown<CreditsTooLowFragment>(activity)
        // The longer settle gives any charge time to reach the record before the balance is
        // checked again.
        settle(1500)
        assertEquals(1L, storedUser(uid).credits)
    }

    /** The translate credit gate for the saved answer, run from the history tab. */
    private fun openTranslate(activity: NavigationActivity) {
        val host = navHost(activity).childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        host.lifecycleScope.launch {
            translateCredits(host, app.dataStoreManager, answer, TranslationType.CREATE_FRAGMENT_ANSWER, created)
        }
        settle()
    }

    /**
     * The adapter's currentList is the list of language states the sheet last submitted. Its first
     * entry's service tells which translation service the sheet shows.
     */
    private fun rows(sheet: TranslateFragment): List<LanguageState> =
        (sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as TranslationItemAdapter).currentList

    /**
     * Returns the bound view of the row whose displayName is [name], failing if no such row
     * exists. It scrolls to the row and settles so the RecyclerView lays it out and binds a
     * holder; callers fetch the row again before each use because views are recycled.
     */
    private fun row(sheet: TranslateFragment, name: String): View {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val position = rows(sheet).indexOfFirst { it.displayName == name }
        assertTrue(position >= 0)
        list.scrollToPosition(position)
        settle(100)
        val holder = list.findViewHolderForAdapterPosition(position)
        assertNotNull(holder)
        return holder!!.itemView
    }

    /**
     * Starts NavigationActivity on the history destination, driven through setup() to the resumed
     * state, then settles.
     */
    private fun launch(): NavigationActivity {
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", "HISTORY_DESTINATION")
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup()
        settle()
        return controller.get()
    }

    /** Signs in with Google as the user [sub]; a new user starts with 500 credits (free_intro_credits). */
    private fun signIn(sub: String): String {
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "500"))
        val account = googleAccount(sub)
        offMain { SyncedUserRepository.signInWithGoogle(app, account) }.getOrThrow() as GenieUser
        return Firebase.auth.currentUser!!.uid
    }

    private fun navHost(activity: NavigationActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment

    /**
     * Searches every fragment manager for a T that is added, not being removed and has a view.
     * lastOrNull picks the newest one when an older instance is still listed.
     */
    private inline fun <reified T : Fragment> shownOrNull(activity: NavigationActivity): T? =
        all(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded && !it.isRemoving && it.view != null }

    /**
     * Waits until a T is shown, then returns it.
     */
    private inline fun <reified T : Fragment> eventuallyShown(activity: NavigationActivity): T {
        eventually { assertNotNull(shownOrNull<T>(activity)) }
        return shownOrNull<T>(activity)!!
    }

    /**
     * Lists each fragment followed by all of its descendants, depth first, so sheets shown through
     * a fragment's child manager are found as well.
     */
    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Retries [check] while the main looper and the background threads run, for up to 20 s. */

}
