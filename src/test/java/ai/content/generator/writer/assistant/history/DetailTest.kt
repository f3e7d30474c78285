/*
 * Opens NavigationActivity directly on the history tab with the introduction marked as shown. It
 * writes items through the dao of the activity's HistoryViewModel, taps the matching row, and
 * checks the detail screen. The write-item test checks the trimmed texts, the rail cards, and
 * switching translations. The chat tests check the exchanges, the credit sum, renaming that
 * survives a new save or is cleared by a blank name, and the scroll cards that jump to either end.
 * Every step that waits on the UI goes through waitUntil, which idles the main looper for up to 20
 * seconds. Rows are found by their created time and scrolled into view before they are tapped.
 */
package ai.content.generator.writer.assistant.history

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.chat.detail.ChatDetailFragment
import ai.content.generator.writer.assistant.chat.detail.RenameChatDialogFragment
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.eventuallyMenu
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.history.detail.WriteDetailFragment
import ai.content.generator.writer.assistant.menuRows
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.pickMenuRow
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AnswerTranslation
import unnamed.ChatAnswer
import unnamed.ChatConversation
import unnamed.ChatQuestion
import unnamed.GenieChat
import unnamed.HistoryAdapter
import unnamed.HistoryItem
import unnamed.TranslationSource
import unnamed.formatDate

/**
 * Opening saved items from the history tab: a write item shows its question, answer, credits and
 * date with its rails, and its translations menu puts a picked translation in the answer; a chat
 * shows its exchanges and credit sum, and renaming it stores the name.
 */
@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp
    /**
     * Fixed when the test class is constructed, so all timestamps in one test share one base.
     * Created times also serve as item keys.
     */
    private val now = System.currentTimeMillis()

    @Test
    fun aSavedWriteItemOpensWithItsQuestionAnswerAndActions() {
        // The question carries surrounding spaces and the answer a trailing newline, so the checks
        // below show the screen trims both.
        val item = HistoryItem(now - 60_000, "  Write a haiku about autumn ", "Autumn moon rises\n", 3)
            .copy(
                answerTranslations = listOf(
                    AnswerTranslation(now, TranslationSource.OPEN_AI, "Luna de otoño", "en", "English", "es", "Spanish"),
                    AnswerTranslation(now, TranslationSource.GOOGLE_TRANSLATE, "Lune d'automne", "en", "English", "fr", "French")
                )
            )
        val activity = launch()
        offMain { dao(activity).insert(item) }
        // Rows are matched by created time, which both the item and the saved row share.
        openRow(activity) { it.historyItem?.created == item.created }

        waitUntil { shown(activity) is WriteDetailFragment && shown(activity).view != null }
        val view = shown(activity).requireView()
        assertEquals("Write a haiku about autumn", view.findViewById<TextView>(R.id.textMessageContent).text.toString())
        assertEquals("Autumn moon rises", view.findViewById<TextView>(R.id.textResponseContent).text.toString())
        assertEquals("3", view.findViewById<TextView>(R.id.textPricing).text.toString())
        assertEquals(formatDate(item.created, activity, true), view.findViewById<TextView>(R.id.textDateHeader).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.translationsButton).visibility)

        // The question's copy card and the answer's share card.
        view.findViewById<View>(R.id.editRailQuestion).findViewById<View>(R.id.paywall).performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("Write a haiku about autumn", clip.getItemAt(0).text.toString())
        view.findViewById<View>(R.id.editRailAnswer).findViewById<View>(R.id.style).performClick()
        @Suppress("DEPRECATION")
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Autumn moon rises", send.getStringExtra(Intent.EXTRA_TEXT))
        // Actions that do not apply to a saved item are off the rail (the paste card).
        assertEquals(View.GONE, view.findViewById<View>(R.id.editRailAnswer).findViewById<View>(R.id.emoji).visibility)

        // The translations menu: Original and both translations; each picked one shows as the answer.
        val answer = view.findViewById<TextView>(R.id.textResponseContent)
        view.findViewById<View>(R.id.translationsButton).performClick()
        val rows = menuRows(eventuallyMenu())
        // The three rows are Original followed by the two translations, in stored order.
        assertEquals(3, rows.size)
        assertEquals("Original", rows[0])
        // startsWith is used because each language row has more text after the name.
        assertTrue(rows[1], rows[1].startsWith("Spanish ("))
        assertTrue(rows[2], rows[2].startsWith("French ("))
        // Row 2 is French. Each pick needs the menu opened again.
        pickMenuRow(eventuallyMenu(), 2)
        assertEquals("Lune d'automne", answer.text.toString())
        view.findViewById<View>(R.id.translationsButton).performClick()
        pickMenuRow(eventuallyMenu(), 1)
        assertEquals("Luna de otoño", answer.text.toString())
        view.findViewById<View>(R.id.translationsButton).performClick()
        pickMenuRow(eventuallyMenu(), 0)
        // trim because the original answer ends with a newline.
        assertEquals("Autumn moon rises", answer.text.toString().trim())

        view.findViewById<View>(R.id.showBackPress).performClick()
        // The back action must return to the history list.
        waitUntil { navHost(activity).navController.currentDestination?.id == R.id.history_destination }
    }

    @Test
    fun aSavedChatOpensWithItsExchangesAndIsRenamed() {
        // Two exchanges using 1 and 2 credits, so the screen's credit total is 3.
        val chat = ChatConversation(
            now - 120_000,
            listOf(
                GenieChat(ChatQuestion(now - 120_000, "Hello there"), ChatAnswer(now - 119_000, "Hi! How can I help?", creditsUsed = 1), ""),
                GenieChat(ChatQuestion(now - 118_000, "Tell me about the moon"), ChatAnswer(now - 117_000, "The moon orbits the earth", creditsUsed = 2), ""),
            )
        )
        val activity = launch()
        // A chat is saved with update, not insert, keyed by its created time.
        offMain { dao(activity).update(chat) }
        openRow(activity) { it.chat?.created == chat.created }

        waitUntil { shown(activity) is ChatDetailFragment && shown(activity).view != null }
        val detail = shown(activity)
        val view = detail.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The second row must be bound before its views can be read.
        waitUntil { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Tell me about the moon", second.findViewById<TextView>(R.id.questionText).text.toString())
        assertEquals("The moon orbits the earth", second.findViewById<TextView>(R.id.answerText).text.toString())
        assertEquals("3", view.findViewById<TextView>(R.id.creditsText).text.toString())

        // Rename: the sheet takes the chat's place with the chat; the typed name is stored in its
        // row and the history list shows it.
        view.findViewById<View>(R.id.shareButton).performClick()
        // Before any rename, the sheet shows the chat's first question as its name.
        rename(activity, "Hello there", "Moon talk")
        assertEquals("Moon talk", offMain { dao(activity).getItem(chat.created) }!!.name)
        waitUntil { rowQuestion(activity, chat.created) == "Moon talk" }

        // Saving the chat again after a new answer keeps its name; a blank name takes it away.
        offMain { dao(activity).update(chat) }
        assertEquals("Moon talk", offMain { dao(activity).getItem(chat.created) }!!.name)
        openRow(activity) { it.chat?.created == chat.created }
        waitUntil { shown(activity) is ChatDetailFragment && shown(activity).view != null }
        shown(activity).requireView().findViewById<View>(R.id.shareButton).performClick()
        // A blank name is stored as null, and the row then falls back to the first question.
        rename(activity, "Moon talk", " ")
        assertNull(offMain { dao(activity).getItem(chat.created) }!!.name)
        waitUntil { rowQuestion(activity, chat.created) == "Hello there" }
    }

    @Test
    fun aLongSavedChatsScrollCardsJumpToItsFirstAndLastExchange() {
        // Twelve exchanges, 2 seconds apart, give the list enough rows to scroll.
        val chat = ChatConversation(now - 600_000, (0 until 12).map {
            GenieChat(ChatQuestion(now - 600_000 + it * 2_000L, "Question $it"), ChatAnswer(now - 599_000 + it * 2_000L, "Answer $it"), "")
        })
        val activity = launch()
        offMain { dao(activity).update(chat) }
        openRow(activity) { it.chat?.created == chat.created }
        waitUntil { shown(activity) is ChatDetailFragment && shown(activity).view != null }
        val view = shown(activity).requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        val layout = list.layoutManager as LinearLayoutManager
        val top = view.findViewById<View>(R.id.scrollUpButton)
        val bottom = view.findViewById<View>(R.id.scrollDownButton)
        waitUntil { list.adapter?.itemCount == 12 }

        // Read down to the end: no top card; back up to the middle: the top card shows and jumps
        // to the first exchange.
        list.scrollToPosition(11)
        idle()
        // At the last row the top card stays hidden.
        assertEquals(View.GONE, top.visibility)
        list.scrollToPosition(5)
        // Halfway down at row 5, the top card appears.
        waitUntil { top.visibility == View.VISIBLE }
        top.performClick()
        idle()
        assertEquals(0, layout.findFirstVisibleItemPosition())

        // The bottom card jumps to the last exchange.
        waitUntil { bottom.visibility == View.VISIBLE }
        bottom.performClick()
        idle()
        // The bottom card must bring row 11, the last exchange, into view.
        assertEquals(11, layout.findLastVisibleItemPosition())
    }

    /** In the open rename sheet, which shows [shownName], saves [newName]; back on the history list. */
    private fun rename(activity: NavigationActivity, shownName: String, newName: String) {
        // The sheet is added to the nav host's fragments, so the test waits until it has a view.
        waitUntil { shownDialog(activity)?.view != null }
        val sheet = shownDialog(activity)!!.requireView()
        assertEquals(shownName, sheet.findViewById<EditText>(R.id.nameInput).text.toString())
        sheet.findViewById<EditText>(R.id.nameInput).setText(newName)
        sheet.findViewById<View>(R.id.saveButton).performClick()
        // Saving must close the sheet and leave the history list showing.
        waitUntil { navHost(activity).navController.currentDestination?.id == R.id.history_destination && shownDialog(activity) == null }
    }

    /** The question text of the history row of the item created at [created]. */
    private fun rowQuestion(activity: NavigationActivity, created: Long): String? {
        val list = shown(activity).view?.findViewById<RecyclerView>(R.id.historyItems) ?: return null
        // Header rows are skipped. Returns null while the list, its adapter or the row is not
        // there yet, so waitUntil keeps polling.
        val position = (list.adapter as? HistoryAdapter)?.currentList?.indexOfFirst { !it.isHeader && it.created == created } ?: return null
        return list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.questionText)?.text?.toString()
    }

    /**
     * The dao comes from the activity-scoped HistoryViewModel, so these writes go through the same
     * dao the screen uses.
     */
    private fun dao(activity: NavigationActivity) = ViewModelProvider(activity)[HistoryViewModel::class.java].genieDao

    private fun launch(): NavigationActivity {
        // Stored before the activity starts, so the history tab opens with the introduction
        // already marked as shown.
        offMain { app.dataStoreManager.dataStore.edit { it[app.dataStoreManager.introductionShownPref] = true } }
        val intent = Intent(app, NavigationActivity::class.java).putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", "HISTORY_DESTINATION")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /** Taps the history row that [which] picks. */
    private fun openRow(activity: NavigationActivity, which: (unnamed.ChatOrWriteItem) -> Boolean) {
        val list = shown(activity).requireView().findViewById<RecyclerView>(R.id.historyItems)
        // A lambda, so the position is computed again each time the list changes while the test
        // waits.
        val position = { (list.adapter as HistoryAdapter).currentList.indexOfFirst { !it.isHeader && which(it) } }
        waitUntil { list.adapter != null && position() >= 0 }
        // Only laid-out rows have view holders, so the test scrolls first and then waits for the
        // row to bind.
        list.scrollToPosition(position())
        waitUntil { list.findViewHolderForAdapterPosition(position()) != null }
        list.findViewHolderForAdapterPosition(position())!!.itemView.findViewById<View>(R.id.historyCard).performClick()
    }

    private fun navHost(activity: NavigationActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment

    /**
     * The destination fragment currently shown in the nav host. It throws while there is none.
     */
    private fun shown(activity: NavigationActivity) = navHost(activity).childFragmentManager.primaryNavigationFragment!!

    private fun shownDialog(activity: NavigationActivity) =
        navHost(activity).childFragmentManager.fragments.filterIsInstance<RenameChatDialogFragment>().lastOrNull()

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // check throws IllegalStateException with "timed out" once the 20 seconds have passed.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            idle()
            Thread.sleep(5)
        }
    }

    /**
     * Runs every main-looper task that is due now, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
