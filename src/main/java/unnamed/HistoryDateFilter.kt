package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.history.HistoryFragment
import android.view.View
import android.widget.PopupMenu
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * The filter button's menu: "All dates" (position 0) or "Choose dates" (position 1); the choice goes
 * to MultiActionHandler case 2 (1 opens the date-range picker, 0 clears the range).
 */
fun HistoryFragment.showDateFilterMenu(anchor: View) {
    val menu = PopupMenu(requireContext(), anchor)
    menu.menu.add(0, 0, 0, R.string.history_filter_all_dates)
    menu.menu.add(0, 1, 1, R.string.history_filter_choose_dates)
    menu.setOnMenuItemClickListener { item ->
        MultiActionHandler(this, 2).dispatchChange(item.itemId)
        true
    }
    menu.show()
}

/**
 * The picker's days (UTC midnights) as local times: from the start of the first day to the last
 * instant of the last day.
 */
fun dateRangeOfDays(firstDayUtc: Long, lastDayUtc: Long): DateRangeHistory {
    val zone = ZoneId.systemDefault()
    val first = Instant.ofEpochMilli(firstDayUtc).atZone(ZoneOffset.UTC).toLocalDate()
    val last = Instant.ofEpochMilli(lastDayUtc).atZone(ZoneOffset.UTC).toLocalDate()
    return DateRangeHistory(first.atStartOfDay(zone), last.plusDays(1).atStartOfDay(zone).minusNanos(1))
}
