/*
 * Checks the write tab's translation flow through the whole app. The first test signs in through
 * startSignedIn, asks for an answer and translates it twice through the answer rail, once with
 * each service, checking the stored history item and the user's credits after each translation. It
 * then walks the translations menu. The second test translates the typed question through the
 * question rail. Sheets are found with eventuallyShown, which searches every fragment manager
 * under the activity. Languages are picked through translateTo, which first waits until the sheet
 * lists the chosen service's languages.
 */
package ai.content.generator.writer.assistant.translate

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.eventually
import ai.content.generator.writer.assistant.eventuallyMenu
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.LaunchActivity
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.history.HistoryViewModel
import ai.content.generator.writer.assistant.menuRows
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.pickMenuRow
import ai.content.generator.writer.assistant.settle
import ai.content.generator.writer.assistant.startSignedIn
import ai.content.generator.writer.assistant.storedUser
import ai.content.generator.writer.assistant.write.WriteFragment
import android.view.View
import android.widget.EditText
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.LanguageState
import unnamed.TranslateFragment
import unnamed.TranslateSettingsFragment
import unnamed.TranslationItemAdapter
import unnamed.TranslationSource

/**
 * The write tab's translations: a created answer is translated from the answer rail by the AI
 * service (charged, stored with the history item) and on the device (free); the translations
 * button then opens the menu with "Original" and both translations, and a picked row shows in the
 * answer box.
 */
@RunWith(RobolectricTestRunner::class)
class TranslateMenuTest {
    /**
     * Read again on each access, so it is the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    @Test
    fun aWrittenAnswerTranslatedByBothServicesIsPickedFromTheTranslationsMenu() {
        val activity = startSignedIn("377131")
        val uid = Firebase.auth.currentUser!!.uid
        val write = openWriteTab(activity)
        val view = write.requireView()
        val answer = view.findViewById<EditText>(R.id.answerInput)
        // ViewModelProvider on the activity returns the activity-scoped HistoryViewModel, so this
        // DAO is the one the activity's screens share.
        val dao = ViewModelProvider(activity)[HistoryViewModel::class.java].genieDao

        view.findViewById<EditText>(R.id.questionInput).setText("Describe the house and the dog")
        view.findViewById<View>(R.id.generateButton).performClick()
        eventually { assertTrue(answer.text.startsWith("You asked: \"Describe the house and the dog\"")) }
        // single() requires exactly one history item: the answer just created.
        val created = offMain { dao.getAllHistoryItems().first() }.single()
        // The credits start at 500 and the answer's cost is taken off; for example 8 credits used
        // leaves 492.
        eventually { assertEquals(500L - created.creditsUsed, storedUser(uid).credits) }
        // The balance after answering is the baseline for the AI charge check.
        val balance = storedUser(uid).credits!!
        val translations = view.findViewById<View>(R.id.translationsButton)
        // The translations button is not visible before any translation exists.
        assertNotEquals(View.VISIBLE, translations.visibility)

        // The answer rail's translate: no service yet, so the chooser first; the AI service to Spanish.
        view.findViewById<View>(R.id.answerRail).findViewById<View>(R.id.save).performClick()
        // No service is stored yet, so the translate action shows the service chooser first.
        val chooser = eventuallyShown<TranslateSettingsFragment>(activity)
        chooser.requireView().findViewById<View>(R.id.openai_service_card).performClick()
        settle()
        // Closing the chooser leads to the translate sheet; the next line's eventuallyShown gets
        // its type from translateTo's parameter.
        chooser.requireView().findViewById<View>(R.id.sheet_close_button).performClick()
        translateTo(eventuallyShown(activity), TranslationSource.OPEN_AI, "Spanish")
        // The stored item holds one translation after the first translate.
        eventually { assertEquals(1, offMain { dao.getHistoryItem(created.created) }!!.answerTranslations?.size) }
        eventually { assertTrue(storedUser(uid).credits!! < balance) }
        // The balance after the AI charge; the on-device translation must leave it unchanged.
        val charged = storedUser(uid).credits!!

        // Again, the on-device service picked from the sheet's service button, to French: free.
        view.findViewById<View>(R.id.answerRail).findViewById<View>(R.id.save).performClick()
        // With a service now stored, the translate sheet opens directly, and the service is
        // changed from its language picker button.
        val sheet = eventuallyShown<TranslateFragment>(activity)
        sheet.requireView().findViewById<View>(R.id.buttonLanguagePicker).performClick()
        val picker = eventuallyShown<TranslateSettingsFragment>(activity)
        picker.requireView().findViewById<View>(R.id.google_service_card).performClick()
        settle()
        picker.requireView().findViewById<View>(R.id.sheet_close_button).performClick()
        translateTo(sheet, TranslationSource.GOOGLE_TRANSLATE, "French")
        eventually { assertEquals(2, offMain { dao.getHistoryItem(created.created) }!!.answerTranslations?.size) }
        // Destructuring takes the translations in stored order: the AI one first, the on-device
        // one second.
        val (ai, onDevice) = offMain { dao.getHistoryItem(created.created) }!!.answerTranslations!!
        assertEquals(TranslationSource.OPEN_AI to "Spanish", ai.service to ai.translatedLanguageName)
        assertEquals(TranslationSource.GOOGLE_TRANSLATE to "French", onDevice.service to onDevice.translatedLanguageName)
        assertEquals(charged, storedUser(uid).credits)

        // The translations menu: Original and both translations; each picked row shows in the answer box.
        eventually { assertEquals(View.VISIBLE, translations.visibility) }
        translations.performClick()
        // menuRows gives the labels of the shown menu in order.
        val rows = menuRows(eventuallyMenu())
        assertEquals(3, rows.size)
        assertEquals("Original", rows[0])
        // The label is passed as the failure message; only the language and the opening
        // parenthesis are checked.
        assertTrue(rows[1], rows[1].startsWith("Spanish ("))
        assertTrue(rows[2], rows[2].startsWith("French ("))
        // Row 1 is the Spanish AI translation, whose translatedText must replace the answer box's
        // text.
        pickMenuRow(eventuallyMenu(), 1)
        assertEquals(ai.translatedText, answer.text.toString())

        translations.performClick()
        pickMenuRow(eventuallyMenu(), 2)
        assertEquals(onDevice.translatedText, answer.text.toString())

        translations.performClick()
        // Row 0, Original, brings back the created answer.
        pickMenuRow(eventuallyMenu(), 0)
        assertEquals(created.answer, answer.text.toString())
    }

    @Test
    fun theQuestionRailsTranslateOpensTheTranslateSheetAndTheQuestionShowsTheTranslation() {
        val activity = startSignedIn("377132")
        val write = openWriteTab(activity)
        val view = write.requireView()
        val question = view.findViewById<EditText>(R.id.questionInput)
        val prompt = "The house is small and the dog is happy"
        question.setText(prompt)
        val translate = view.findViewById<View>(R.id.questionRail).findViewById<View>(R.id.save)
        // The rail's translate action is polled until it is enabled after the text is set.
        eventually { assertTrue(translate.isEnabled) }

        // The question rail's translate: no service yet, so the chooser first; the on-device service, to French.
        translate.performClick()
        val chooser = eventuallyShown<TranslateSettingsFragment>(activity)
        chooser.requireView().findViewById<View>(R.id.google_service_card).performClick()
        settle()
        chooser.requireView().findViewById<View>(R.id.sheet_close_button).performClick()
        // The sheet is found by its type, which is inferred from translateTo's parameter.
        translateTo(eventuallyShown(activity), TranslationSource.GOOGLE_TRANSLATE, "French")

        // The translation is the question, shown (not hidden behind "Scanning text…").
        eventually { assertTrue(question.text.isNotBlank() && question.text.toString() != prompt) }
        // The view model's input text follows the translated question.
        assertEquals(question.text.toString(), write.viewModel.inputText.value)
        assertEquals(View.VISIBLE, question.visibility)
        // The translation overlay view is not visible, so the question itself shows the text.
        assertNotEquals(View.VISIBLE, view.findViewById<View>(R.id.translationTextQuestion).visibility)
    }

    /** Picks [language] on the translate sheet once it lists [service]'s languages, and translates. */
    private fun translateTo(sheet: TranslateFragment, service: TranslationSource, language: String) {
        // The first row's service matching shows that the sheet has loaded the chosen service's
        // languages and not the previous service's.
        eventually { assertEquals(service, rows(sheet).firstOrNull()?.service) }
        row(sheet, language).findViewById<View>(R.id.language_name).performClick()
        val translate = sheet.requireView().findViewById<View>(R.id.translateButton)
        // The translate button is polled until it is enabled after a language is picked.
        eventually { assertTrue(translate.isEnabled) }
        translate.performClick()
        settle()
    }

    private fun rows(sheet: TranslateFragment): List<LanguageState> =
        (sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as TranslationItemAdapter).currentList

    private fun row(sheet: TranslateFragment, name: String): View {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // indexOfFirst gives -1 for a name that is not listed, which fails the assert below.
        val position = rows(sheet).indexOfFirst { it.displayName == name }
        assertTrue(position >= 0)
        // Scrolling and settling binds the row's view holder, so the !! below finds it even when
        // the language is far down the list.
        list.scrollToPosition(position)
        settle(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the write tab of the nav bar. */
    private fun openWriteTab(activity: NavigationActivity): WriteFragment {
        activity.findViewById<View>(R.id.cardTwo).performClick()
        eventually { assertTrue(navHost(activity).childFragmentManager.primaryNavigationFragment.let { it is WriteFragment && it.view != null }) }
        return navHost(activity).childFragmentManager.primaryNavigationFragment as WriteFragment
    }

    private fun navHost(activity: NavigationActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment

    /**
     * Waits until a shown fragment of type T exists, then looks it up again to return it; the
     * reified T allows the type to be inferred at the call site.
     */
    private inline fun <reified T : Fragment> eventuallyShown(activity: NavigationActivity): T {
        eventually { assertNotNull(shownOrNull<T>(activity)) }
        return shownOrNull<T>(activity)!!
    }

    /**
     * Skips fragments that are being removed or have no view, so a closing sheet is ignored; the
     * last match in the depth-first order is returned.
     */
    private inline fun <reified T : Fragment> shownOrNull(activity: NavigationActivity): T? =
        all(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded && !it.isRemoving && it.view != null }

    /**
     * A depth-first walk: each fragment, followed by everything under its child manager,
     * recursively.
     */
    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
}
