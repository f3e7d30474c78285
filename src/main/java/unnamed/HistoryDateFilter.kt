package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.history.HistoryFragment
import ai.content.generator.writer.assistant.history.HistoryViewModel
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

// The history date filter: what MultiActionHandler case 2 does (that file cannot compile yet, its
// other branches need the chat, share, voice input and text-to-speech screens).

/** The picker's fragment tag. */
const val HISTORY_DATE_PICKER_TAG = "genie date picker"

private val HistoryFragment.historyViewModel: HistoryViewModel
    get() = activityViewModels<HistoryViewModel>().value

/** The filter button's menu: "All dates" (position 0) or "Choose dates" (position 1). */
fun HistoryFragment.showDateFilterMenu(anchor: View) {
    val menu = PopupMenu(requireContext(), anchor)
    menu.menu.add(0, 0, 0, R.string.history_filter_all_dates)
    menu.menu.add(0, 1, 1, R.string.history_filter_choose_dates)
    menu.setOnMenuItemClickListener { item ->
        onDateFilterChosen(item.itemId)
        true
    }
    menu.show()
}

/**
 * Position 1 opens a date-range picker limited to the last 90 days, with the last 14 days chosen;
 * its confirm sets the view model's range from the first chosen day's start to the last one's end.
 * Any other position clears the range and says so in a snackbar.
 */
fun HistoryFragment.onDateFilterChosen(position: Int) {
    if (position == 1) {
        // Epoch millis, seconds precision, as the app computes them.
        val now = ZonedDateTime.now().toEpochSecond() * 1000
        val earliest = ZonedDateTime.now().minusDays(90L).toEpochSecond() * 1000
        val validator = CompositeDateValidator.allOf(
            listOf(DateValidatorPointForward.from(earliest), DateValidatorPointBackward.before(now))
        )
        val firstDay = ZonedDateTime.of(2022, 12, 28, 0, 0, 0, 0, ZoneId.systemDefault())
        val constraints = CalendarConstraints.Builder()
            .setValidator(validator)
            .setStart(firstDay.toEpochSecond() * 1000)
            .setOpenAt(now)
            .setEnd(now)
            .build()
        val defaultStart = ZonedDateTime.now().minusDays(14L).toEpochSecond() * 1000
        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(getString(2132017268))
            .setCalendarConstraints(constraints)
            .setSelection(androidx.core.util.Pair(defaultStart, now))
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .build()
        picker.addOnPositiveButtonClickListener { selection ->
            val from = selection.first ?: return@addOnPositiveButtonClickListener
            val until = selection.second ?: from
            historyViewModel.dateRange.value = dateRangeOfDays(from, until)
        }
        picker.show(parentFragmentManager, HISTORY_DATE_PICKER_TAG)
    } else {
        historyViewModel.selectionState.value = null
        val anchor = (activity as? NavigationActivity)?.getSnackbarAnchor() ?: requireView()
        UiHelpers.showSnackbar(
            anchor, 2132017301, 2131231167, null, 0, 0, 0, null,
            viewLifecycleOwner, null, null, null, 32248
        )
    }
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
