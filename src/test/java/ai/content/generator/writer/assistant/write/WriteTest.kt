package ai.content.generator.writer.assistant.write

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.googleIdToken
import ai.content.generator.writer.assistant.history.HistoryViewModel
import ai.content.generator.writer.assistant.models.GenieUser
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.startSignedIn
import ai.content.generator.writer.assistant.storedUser
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
            tooLow.requireView().findViewById<TextView>(R.id.messageText).text.toString()
        )
        val dao = ViewModelProvider(activity)[HistoryViewModel::class.java].genieDao
        assertEquals(0, offMain { dao.getAllHistoryItems().first() }.size)
        assertEquals(10L, storedUser(uid).credits)
        tooLow.dismiss()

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
    }

    /** Signs a Google account in; a new account starts with [credits] (free_intro_credits). */
    private fun signIn(subject: String, credits: String): String {
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to credits))
        val exp = System.currentTimeMillis() / 1000 + 3600
        val account = GoogleSignInAccount.zaa(
            subject, googleIdToken("""{"sub":"$subject","email":"grace@example.com","name":"Grace Hopper","exp":$exp}"""),
            "grace@example.com", "Grace Hopper", "Grace", "Hopper", null, exp, subject, HashSet<Scope>()
        )
        offMain { SyncedUserRepository.signInWithGoogle(app, account) }.getOrThrow() as GenieUser
        return Firebase.auth.currentUser!!.uid
    }
}
