package ai.content.generator.writer.assistant.write

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.googleIdToken
import ai.content.generator.writer.assistant.models.GenieUser
import ai.content.generator.writer.assistant.offMain
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SyncedUserRepository

/**
 * The write screen's examples: the one-time tip points at the examples button, the button opens the
 * sheet with the examples Remote Config serves (the app's defaults), and a picked example becomes the
 * question that create turns into a text.
 */
@RunWith(RobolectricTestRunner::class)
class ExamplesTest {
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    @Test
    fun aPickedExampleBecomesTheQuestionAndIsCreated() {
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "500"))
        val exp = System.currentTimeMillis() / 1000 + 3600
        val account = GoogleSignInAccount.zaa(
            "702401", googleIdToken("""{"sub":"702401","email":"alan@example.com","name":"Alan Turing","exp":$exp}"""),
            "alan@example.com", "Alan Turing", "Alan", "Turing", null, exp, "702401", HashSet<Scope>()
        )
        offMain { SyncedUserRepository.signInWithGoogle(app, account) }.getOrThrow() as GenieUser
        offMain { app.dataStoreManager.dataStore.edit { it[app.dataStoreManager.introductionShownPref] = true } }
        val intent = Intent(app, NavigationActivity::class.java).putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", "CHAT_DESTINATION")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment
        activity.findViewById<View>(R.id.cardTwo).performClick()
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment.let { it is WriteFragment && it.view != null } }
        val write = navHost.childFragmentManager.primaryNavigationFragment as WriteFragment
        val question = write.requireView().findViewById<EditText>(R.id.questionInput)

        // The tip points at the examples button and is recorded as shown, so it comes only once.
        waitUntil { write.tooltipBalloon != null }
        assertTrue(offMain { app.dataStoreManager.examplesTipShown.first() })

        write.requireView().findViewById<View>(R.id.examplesIcon).performClick()
        waitUntil { write.childFragmentManager.findFragmentByTag("ExamplesFragment")?.view != null }
        val list = write.childFragmentManager.findFragmentByTag("ExamplesFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.list)
        waitUntil { list.adapter!!.itemCount == 4 && list.findViewHolderForAdapterPosition(3) != null }
        val titles = (0 until 4).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(android.R.id.text1).text.toString()
        }
        assertEquals(listOf("Email", "Poem", "Explain", "Story"), titles)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { write.childFragmentManager.findFragmentByTag("ExamplesFragment") == null }
        assertEquals("Write a short poem about autumn leaves", question.text.toString())

        write.requireView().findViewById<View>(R.id.generateButton).performClick()
        val answer = write.requireView().findViewById<EditText>(R.id.answerInput)
        waitUntil { answer.text.startsWith("You asked: \"Write a short poem about autumn leaves\"") }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
