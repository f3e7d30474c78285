package ai.content.generator.writer.assistant.write

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.eventually
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.history.HistoryViewModel
import ai.content.generator.writer.assistant.introduction.LimitationFragment
import ai.content.generator.writer.assistant.models.GenieUser
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.settle
import ai.content.generator.writer.assistant.startSignedIn
import ai.content.generator.writer.assistant.storedUser
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.slider.Slider
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppInfo
import unnamed.ConfirmationFragment
import unnamed.CreditsTooLowFragment
import unnamed.SyncedUserRepository
import unnamed.TokenUtils

/**
 * The write tab: a prompt typed and created comes back as the AI server's text in the answer field;
 * the credits it cost are charged and the text is saved to History. The credit gate before it sends
 * a signed-out user to the account screen, shows "credits too low" when the balance does not cover
 * the question and the answer budget, and the create confirmation when that setting is on.
 */
@RunWith(RobolectricTestRunner::class)
class WriteTest {
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    @Test
    fun aSignedInUserCreatesTextsFromTwoPromptsIsChargedAndFindsThemInHistory() {
        val activity = startSignedIn("702114")
        val uid = Firebase.auth.currentUser!!.uid
        assertEquals(500L, storedUser(uid).credits)
        val write = openWriteTab(activity)
        val view = write.requireView()
        val question = view.findViewById<EditText>(R.id.questionInput)
        val answer = view.findViewById<EditText>(R.id.answerInput)
        val dao = ViewModelProvider(activity)[HistoryViewModel::class.java].genieDao

        // First prompt: the stand-in's text shows in the answer field, it is charged and saved.
        question.setText("Write a short poem about the sea")
        view.findViewById<View>(R.id.generateButton).performClick()
        waitUntil { answer.text.startsWith("You asked: \"Write a short poem about the sea\"") }
        var saved = offMain { dao.getAllHistoryItems().first() }
        assertEquals(1, saved.size)
        val first = saved.single()
        assertEquals("Write a short poem about the sea", first.question)
        assertEquals(answer.text.toString(), first.answer)
        assertTrue(first.creditsUsed > 0)
        waitUntil { storedUser(uid).credits == 500L - first.creditsUsed }

        // Second prompt, sent with the keyboard's Done key: a new text, charged and saved as well.
        question.setText("Describe a lighthouse at night")
        question.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        waitUntil { answer.text.startsWith("You asked: \"Describe a lighthouse at night\"") }
        saved = offMain { dao.getAllHistoryItems().first() }
        assertEquals(2, saved.size)
        val second = saved.single { it.question == "Describe a lighthouse at night" }
        assertEquals(answer.text.toString(), second.answer)
        waitUntil { storedUser(uid).credits == 500L - first.creditsUsed - second.creditsUsed }
    }

    @Test
    fun theCreditGateSendsToTheAccountShowsCreditsTooLowAndTheConfirmation() {
        val prompt = "Write a thank-you note to my team"
        // The question's tokens and the answer budget (2000 tokens by default), in credits.
        val required = TokenUtils.tokensToCredits(TokenUtils.countTokens(prompt) + 2000).toLong()

        // Signed out: the account screen opens and nothing is created.
        Firebase.auth.signOut()
        SyncedUserRepository.userState.value = null
        var activity = launchNavigation()
        var write = openWriteTab(activity)
        write.requireView().findViewById<EditText>(R.id.questionInput).setText(prompt)
        write.requireView().findViewById<View>(R.id.generateButton).performClick()
        waitUntil { navHost(activity).navController.currentDestination?.id == R.id.account_destination }
        assertEquals("", write.viewModel.resultText.value)
        // The "Sign in" button shown signed out opens the account as well.
        write = backToWrite(activity)
        write.requireView().findViewById<View>(R.id.accountInfoButton).performClick()
        waitUntil { navHost(activity).navController.currentDestination?.id == R.id.account_destination }

        // Too few credits for the question and the answer budget: the "credits too low" sheet says
        // what it costs against the balance; nothing is charged or saved.
        val uid = signIn("702115", "10")
        assertTrue(required > 10)
        activity = launchNavigation()
        write = openWriteTab(activity)
        write.requireView().findViewById<EditText>(R.id.questionInput).setText(prompt)
        write.requireView().findViewById<View>(R.id.generateButton).performClick()
        waitUntil { write.childFragmentManager.findFragmentByTag("CreditsTooLowFragment")?.view != null }
        val tooLow = write.childFragmentManager.findFragmentByTag("CreditsTooLowFragment") as CreditsTooLowFragment
        assertEquals(
            app.getString(R.string.low_credits_message, required, 10L),
            tooLow.requireView().findViewById<TextView>(R.id.message).text.toString()
        )
        val dao = ViewModelProvider(activity)[HistoryViewModel::class.java].genieDao
        assertEquals(0, offMain { dao.getAllHistoryItems().first() }.size)
        assertEquals(10L, storedUser(uid).credits)

        // "Get credits" leads to the credits screen; back on the write screen, "Not now" closes the sheet.
        tooLow.requireView().findViewById<View>(R.id.dialog_primary_button).performClick()
        waitUntil { navHost(activity).navController.currentDestination?.id == R.id.credits_destination }
        write = backToWrite(activity)
        write.requireView().findViewById<View>(R.id.generateButton).performClick()
        waitUntil { write.childFragmentManager.findFragmentByTag("CreditsTooLowFragment")?.view != null }
        write.childFragmentManager.findFragmentByTag("CreditsTooLowFragment")!!.requireView()
            .findViewById<View>(R.id.dialog_secondary_button).performClick()
        waitUntil { write.childFragmentManager.findFragmentByTag("CreditsTooLowFragment") == null }

        // Enough credits with "confirm creation" on: the confirmation sheet opens instead of a request.
        offMain { SyncedUserRepository.addCredits(100L, null, false) }.getOrThrow()
        waitUntil { SyncedUserRepository.userStore.value?.credits == 110L }
        offMain { app.dataStoreManager.dataStore.edit { it[app.dataStoreManager.confirmCreationPref] = true } }
        write.requireView().findViewById<View>(R.id.generateButton).performClick()
        waitUntil { write.childFragmentManager.findFragmentByTag("CreateConfirmationFragment")?.view != null }
        val confirmation = write.childFragmentManager.findFragmentByTag("CreateConfirmationFragment") as ConfirmationFragment
        assertEquals(110L, confirmation.requireArguments().getLong("currentCreditsKey"))
        assertEquals(required, confirmation.requireArguments().getLong("requiredCreditsKey"))
        assertEquals(0, offMain { dao.getAllHistoryItems().first() }.size)
        assertEquals(110L, storedUser(uid).credits)

        // Continue creates the text once and charges it once.
        confirmation.requireView().findViewById<View>(R.id.proButton).performClick()
        waitUntil { write.viewModel.resultText.value.startsWith("You asked: \"$prompt\"") }
        waitUntil { write.childFragmentManager.findFragmentByTag("CreateConfirmationFragment") == null }
        val created = offMain { dao.getAllHistoryItems().first() }.single()
        waitUntil { storedUser(uid).credits == 110L - created.creditsUsed }
        settle(500)
        assertEquals(1, offMain { dao.getAllHistoryItems().first() }.size)
        assertEquals(110L - created.creditsUsed, storedUser(uid).credits)
    }

    @Test
    fun theGreetingCreditsLimitationsSettingsAndDeleteControlsDoWhatTheySay() {
        val activity = startSignedIn("702116")
        val nav = navHost(activity).navController
        var write = openWriteTab(activity)

        // The greeting opens the account; the credits value and its info button the credits screen.
        for ((control, destination) in listOf(
            R.id.greetingText to R.id.account_destination,
            R.id.creditsValue to R.id.credits_destination,
            R.id.creditsInfoButton to R.id.credits_destination,
        )) {
            write.requireView().findViewById<View>(control).performClick()
            waitUntil { nav.currentDestination?.id == destination }
            write = backToWrite(activity)
        }

        // The info icon (shown while the question is blank) opens the limitations; their close button returns.
        write.requireView().findViewById<View>(R.id.infoIcon).performClick()
        waitUntil { navHost(activity).childFragmentManager.primaryNavigationFragment.let { it is LimitationFragment && it.view != null } }
        navHost(activity).childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.closeButton).performClick()
        write = writeShown(activity)
        waitUntil { nav.currentDestination?.id == R.id.write_destination }

        // The settings button opens the write settings: the shortest length and the extended context, saved.
        write.requireView().findViewById<View>(R.id.touchAreaConfig).performClick()
        waitUntil { write.childFragmentManager.findFragmentByTag("WriteSettingsFragment")?.view != null }
        val sheet = write.childFragmentManager.findFragmentByTag("WriteSettingsFragment")!!.requireView()
        val length = sheet.findViewById<Slider>(R.id.question_length_slider)
        eventually { assertEquals(2000f, length.value) }
        sheet.findViewById<View>(R.id.extended_length_switch).performClick()
        settle()
        tap(length)
        settle()
        sheet.findViewById<View>(R.id.sheet_done_text).performClick()
        waitUntil { write.childFragmentManager.findFragmentByTag("WriteSettingsFragment") == null }

        // The next text reads them: the question may be as long as the extended context leaves, and
        // the answer stops at the shortest length (500 tokens).
        val view = write.requireView()
        val question = view.findViewById<EditText>(R.id.questionInput)
        val answer = view.findViewById<EditText>(R.id.answerInput)
        question.setText("Tell me about the sea and the sky. ".repeat(100))
        val counter = view.findViewById<TextView>(R.id.characterCounter)
        eventually { assertTrue(counter.text.toString(), counter.text.endsWith("/" + AppInfo.formatNumber(TokenUtils.tokensToCharacters(14400 - 500)))) }
        view.findViewById<View>(R.id.generateButton).performClick()
        waitUntil { answer.text.startsWith("You asked: \"Tell me about the sea") }
        assertFalse(answer.text.contains("Local stand-in"))
        assertTrue(TokenUtils.countTokens(answer.text.toString()) < TokenUtils.countTokens(question.text.toString()))

        // The delete icon clears the question and the answer.
        view.findViewById<View>(R.id.deleteContainer).performClick()
        assertEquals("", question.text.toString())
        assertEquals("", answer.text.toString())
        assertEquals("", write.viewModel.inputText.value)
        assertEquals("", write.viewModel.resultText.value)
    }

    /** Signs a Google account in; a new account starts with [credits] (free_intro_credits). */
    private fun signIn(subject: String, credits: String): String {
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to credits))
        val account = googleAccount(subject, "Grace", "Hopper")
        offMain { SyncedUserRepository.signInWithGoogle(app, account) }.getOrThrow() as GenieUser
        return Firebase.auth.currentUser!!.uid
    }
}
