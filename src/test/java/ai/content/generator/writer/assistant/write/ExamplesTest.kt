/*
 * Checks the write screen's examples feature from a signed-in start. The test opens the write tab
 * and waits for the one-time tip, whose shown flag is stored in the data store. It then opens the
 * examples sheet and checks its four titles and its best-practices link. Picking an example closes
 * the sheet and fills the question, and create then gives an answer that repeats it. waitUntil
 * runs the main looper in short rounds until a condition holds or 20 s pass.
 */
package ai.content.generator.writer.assistant.write

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.startSignedIn
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
        val activity = startSignedIn("702401")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment
        activity.findViewById<View>(R.id.cardTwo).performClick()
        // After the card click, the test waits until the nav host's primary fragment is a
        // WriteFragment whose view exists.
        waitUntil { navHost.childFragmentManager.primaryNavigationFragment.let { it is WriteFragment && it.view != null } }
        val write = navHost.childFragmentManager.primaryNavigationFragment as WriteFragment
        val question = write.requireView().findViewById<EditText>(R.id.questionInput)

        // The tip points at the examples button and is recorded as shown, so it comes only once.
        waitUntil { write.tooltipBalloon != null }
        // The stored flag is already true while the tip shows, so it will not be shown again.
        assertTrue(offMain { app.dataStoreManager.examplesTipShown.first() })

        write.requireView().findViewById<View>(R.id.examplesIcon).performClick()
        waitUntil { write.childFragmentManager.findFragmentByTag("ExamplesFragment")?.view != null }
        val list = write.childFragmentManager.findFragmentByTag("ExamplesFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.list)
        // It waits for four items and for the fourth holder to be bound, so all titles can be
        // read.
        waitUntil { list.adapter!!.itemCount == 4 && list.findViewHolderForAdapterPosition(3) != null }
        val titles = (0 until 4).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(android.R.id.text1).text.toString()
        }
        assertEquals(listOf("Email", "Poem", "Explain", "Story"), titles)

        // "Best practices for prompts" opens its address.
        write.childFragmentManager.findFragmentByTag("ExamplesFragment")!!.requireView().findViewById<View>(R.id.bestPractices).performClick()
        // The link opens as a started activity whose data is the expected address.
        assertEquals("https://help.openai.com/en/articles/6654000-best-practices-for-prompt-engineering-with-openai-api",
            shadowOf(activity).nextStartedActivity.dataString)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { write.childFragmentManager.findFragmentByTag("ExamplesFragment") == null }
        // Position 1, titled "Poem", sets this question and closes the sheet.
        assertEquals("Write a short poem about autumn leaves", question.text.toString())

        write.requireView().findViewById<View>(R.id.generateButton).performClick()
        val answer = write.requireView().findViewById<EditText>(R.id.answerInput)
        waitUntil { answer.text.startsWith("You asked: \"Write a short poem about autumn leaves\"") }
    }

    /**
     * Throws IllegalStateException("timed out") after 20 s of real time. Each round runs the
     * queued main-looper tasks and sleeps 5 ms so background threads can progress.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
