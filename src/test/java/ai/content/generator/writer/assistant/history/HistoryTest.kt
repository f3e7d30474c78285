package ai.content.generator.writer.assistant.history

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.history.detail.WriteDetailFragmentArgs
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.settle
import ai.content.generator.writer.assistant.eventually
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.edit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.ChatAnswer
import unnamed.ChatConversation
import unnamed.ChatOrWriteItem
import unnamed.ChatQuestion
import unnamed.DateRangeHistory
import unnamed.GenieChat
import unnamed.HistoryAdapter
import unnamed.HistoryItem

/**
 * The history tab in the navigation screen: items saved through the DAO are listed, searched,
 * filtered by dates, sorted by each stored order; a favourite survives reloading; a tap opens the
 * item's detail destination.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp
    private val day = 24L * 60 * 60 * 1000
    private val now = System.currentTimeMillis()

    private val haiku = HistoryItem(now - 60_000, "Write a haiku about autumn", "Autumn moon rises", 3)
    private val bread = HistoryItem(now - 3 * day, "A recipe for bread", "Flour, water, salt and yeast", 2)
    private val old = HistoryItem(now - 30 * day, "An old poem", "Roses are red", 1)
    private val chat = ChatConversation(
        now - 2 * day,
        listOf(
            GenieChat(ChatQuestion(now - 2 * day, "Hello there"), ChatAnswer(now - 2 * day + 5, "Hi! How can I help?", creditsUsed = 1), ""),
            GenieChat(ChatQuestion(now - 2 * day + 10, "Tell me about the moon"), ChatAnswer(now - 2 * day + 15, "The moon orbits the earth", creditsUsed = 2), ""),
        )
    )

    @Test
    fun theJumpCardsSayWhereTheyGoAndTheTopCardStaysWhileTheFirstRowStays() {
        val controller = launch()
        val viewModel = viewModel(controller.get())
        offMain { (1..12).forEach { viewModel.genieDao.saveHistoryItem(HistoryItem(now - it * 60_000L, "Question $it", "Answer $it", 1)) } }
        eventually { assertEquals(12, shownRows(controller.get()).size) }
        val view = historyFragment(controller.get()).requireView()
        val top = view.findViewById<View>(R.id.selectAllLayout)
        assertEquals("Top", top.findViewById<TextView>(R.id.label).text.toString())
        assertEquals("Bottom", view.findViewById<View>(R.id.deleteAllLayout).findViewById<TextView>(R.id.label).text.toString())

        // Scrolled to the end, then dragged back up by a row: the top card shows, and further drags
        // that keep the same first row leave it shown.
        val list = list(controller.get())
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        val rowHeight = list.getChildAt(0).height
        list.scrollBy(0, -rowHeight)
        settle()
        assertEquals(View.VISIBLE, top.visibility)
        list.scrollBy(0, -1)
        settle()
        assertEquals(View.VISIBLE, top.visibility)
    }

    /** Screens the detail destinations would show (their fragments come with the detail jobs). */
    class DetailStandIn : Fragment()

    @Test
    fun savedItemsAreListedSearchedFilteredSortedFavouredAndOpened() {
        var controller = launch()
        val viewModel = viewModel(controller.get())
        offMain {
            viewModel.genieDao.insert(haiku)
            viewModel.genieDao.saveHistoryItem(bread)
            viewModel.genieDao.saveHistoryItem(old)
            viewModel.genieDao.update(chat)
        }

        // Newest first by default; the default date filter (last 14 days) hides the old item.
        eventually { assertEquals(listOf(haiku.created, chat.created, bread.created), shownCreated(controller.get())) }
        assertEquals("A recipe for bread", rowView(controller.get(), bread.created).findViewById<TextView>(R.id.questionText).text.toString())

        // A typed query, in any case: question, answer or any chat turn; the match is highlighted.
        val fragment = historyFragment(controller.get())
        val search = fragment.requireView().findViewById<TextView>(R.id.editSearchQuery)
        search.text = "MOON"
        settle(500)
        eventually { assertEquals(listOf(haiku.created, chat.created), shownCreated(controller.get())) }
        val chatQuestion = rowView(controller.get(), chat.created).findViewById<TextView>(R.id.questionText)
        assertEquals("Tell me about the moon", chatQuestion.text.toString())
        val spans = (chatQuestion.text as Spanned).getSpans(0, chatQuestion.text.length, ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(18, (chatQuestion.text as Spanned).getSpanStart(spans[0]))
        fragment.requireView().findViewById<View>(R.id.clear).performClick()
        settle(500)
        assertEquals("", search.text.toString())
        eventually { assertEquals(3, shownCreated(controller.get()).size) }

        // The filter button's "Choose dates": the date picker, last 14 days chosen by default; confirming keeps them.
        chooseDateFilter(fragment, 1)
        @Suppress("UNCHECKED_CAST")
        val picker = fragment.parentFragmentManager.findFragmentByTag("genie date picker") as MaterialDatePicker<androidx.core.util.Pair<Long, Long>>
        val selection = picker.selection!!
        assertEquals(14L, (selection.second!! - selection.first!!) / day)
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        settle()
        val range = viewModel.dateRange.value!!
        assertTrue(range.until.toInstant().toEpochMilli() >= now)
        eventually { assertEquals(listOf(haiku.created, chat.created, bread.created), shownCreated(controller.get())) }
        // "All dates" clears the range: the old item comes back.
        chooseDateFilter(fragment, 0)
        assertEquals(null, viewModel.dateRange.value)
        eventually { assertEquals(listOf(haiku.created, chat.created, bread.created, old.created), shownCreated(controller.get())) }
        // A range of the days three and two days ago holds only the bread and the chat.
        val today = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
        viewModel.dateRange.value = DateRangeHistory(today.minusDays(3), today.minusDays(1).minusNanos(1))
        settle()
        eventually { assertEquals(listOf(chat.created, bread.created), shownCreated(controller.get())) }
        viewModel.dateRange.value = null
        settle()

        // A favourite: the star sets it in the database, and it is still set after reloading.
        rowView(controller.get(), bread.created).findViewById<View>(R.id.favoriteButton).performClick()
        offMain { viewModel.genieDao.getAllHistoryItems().first { items -> items.any { it.created == bread.created && it.isFavorite } } }
        settle()
        // Each stored sort order (the settings' sort choice).
        val store = app.dataStoreManager
        val orders = mapOf(
            "BY_NEWEST" to listOf(haiku, chat, bread, old).map { it.createdOf() },
            "BY_OLDEST" to listOf(old, bread, chat, haiku).map { it.createdOf() },
            "BY_FAVORITE" to listOf(bread, haiku, old, chat).map { it.createdOf() },
            "BY_CHAT" to listOf(chat, bread, haiku, old).map { it.createdOf() },
            "BY_WRITE" to listOf(bread, haiku, old, chat).map { it.createdOf() },
        )
        for ((order, expected) in orders) {
            // Written and waited for, as the settings screen's sort choice stores it.
            offMain { store.dataStore.edit { it[store.sortPreferencePref] = order } }
            settle()
            eventually { assertEquals(order, expected, shownCreated(controller.get())) }
        }

        controller.pause().stop().destroy()
        controller = launch()
        eventually { assertEquals(true, shownRows(controller.get()).singleOrNull { it.historyItem?.created == bread.created }?.isFavorite) }
        assertTrue(rowView(controller.get(), bread.created).findViewById<View>(R.id.favoriteButton).isActivated)

        // A tap on a write item opens its detail with the item; a tap on a chat opens the chat detail.
        rowView(controller.get(), haiku.created).findViewById<View>(R.id.historyCard).performClick()
        settle()
        val nav = navHost(controller.get()).navController
        assertEquals(R.id.writeDetailFragment, nav.currentDestination?.id)
        val shown = navHost(controller.get()).childFragmentManager.primaryNavigationFragment!!
        assertEquals(haiku, WriteDetailFragmentArgs.fromBundle(shown.requireArguments()).item)
        nav.popBackStack()
        settle()
        rowView(controller.get(), chat.created).findViewById<View>(R.id.historyCard).performClick()
        settle()
        assertEquals(R.id.chat_detail_destination, nav.currentDestination?.id)
        assertEquals(chat, viewModel(controller.get()).selectedChat)
    }



    private fun Any.createdOf(): Long = when (this) {
        is HistoryItem -> created
        is ChatConversation -> created
        else -> error(this)
    }

    private fun launch(): ActivityController<NavigationActivity> {
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", "HISTORY_DESTINATION")
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, intent)
        // The detail screens' own fragments are not part of this job: stand-ins take their place.
        val activity = controller.get()
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                "ai.content.generator.writer.assistant.history.detail.WriteDetailFragment",
                "ai.content.generator.writer.assistant.chat.detail.ChatDetailFragment" -> DetailStandIn()
                else -> super.instantiate(classLoader, className)
            }
        }
        controller.setup()
        settle()
        return controller
    }

    /** Taps the filter button and picks its menu's entry at [position] (0 "All dates", 1 "Choose dates"). */
    private fun chooseDateFilter(fragment: HistoryFragment, position: Int) {
        fragment.requireView().findViewById<View>(R.id.btnFilterPricing).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(position))
        settle()
    }

    private fun navHost(activity: NavigationActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment

    private fun historyFragment(activity: NavigationActivity): HistoryFragment =
        navHost(activity).childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()

    private fun viewModel(activity: NavigationActivity): HistoryViewModel =
        ViewModelProvider(activity)[HistoryViewModel::class.java]

    private fun list(activity: NavigationActivity): RecyclerView =
        historyFragment(activity).requireView().findViewById(R.id.historyItems)

    private fun shownRows(activity: NavigationActivity): List<ChatOrWriteItem> =
        (list(activity).adapter as HistoryAdapter).currentList.filter { !it.isHeader }

    private fun shownCreated(activity: NavigationActivity): List<Long?> = shownRows(activity).map { it.created }

    private fun rowView(activity: NavigationActivity, created: Long): View {
        val list = list(activity)
        val adapter = list.adapter as HistoryAdapter
        val position = adapter.currentList.indexOfFirst { !it.isHeader && it.created == created }
        list.scrollToPosition(position)
        settle()
        val holder = list.findViewHolderForAdapterPosition(position)
        assertNotNull(holder)
        return holder!!.itemView
    }

    /** Retries [check] while the main looper and the database's threads run, for up to 10 s. */
    private fun eventually(check: () -> Unit) = eventually(10_000, check)

}
