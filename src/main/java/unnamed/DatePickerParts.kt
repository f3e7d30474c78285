package unnamed

import ai.content.generator.writer.assistant.history.HistoryFragment
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.datepicker.RangeDateSelector
import java.util.Calendar
import java.util.TimeZone
import com.google.android.material.datepicker.CalendarConstraints as PickerConstraints

/*
 * The date-range picker's parts that MultiActionHandler case 2 sets by hand. The material date
 * picker keeps them in package-private fields (Month, UtcDates, the builders' fields); these hold the
 * same values and hand them to the picker through its public API.
 */

/** The values of CalendarConstraints.Builder, in epoch millis. */
class ConstraintsBuilder {
    @JvmField
    var validator: PickerConstraints.DateValidator? = null

    @JvmField
    var start: Long = 0

    @JvmField
    var openAt: Long? = null

    @JvmField
    var end: Long = 0

    fun build() = CalendarConstraints(Month.create(start), Month.create(end), openAt?.let { Month.create(it) }, validator)
}

/** The picker's first and last month, the month it opens at and the validator of its days. */
class CalendarConstraints(
    @JvmField val start: Month,
    @JvmField val end: Month,
    @JvmField var openAt: Month?,
    private val validator: PickerConstraints.DateValidator?
) {
    /** The same bounds as the picker's own constraints. */
    fun toConstraints(): PickerConstraints = PickerConstraints.Builder().apply {
        setStart(start.timeInMillis)
        setEnd(end.timeInMillis)
        openAt?.let { setOpenAt(it.timeInMillis) }
        validator?.let { setValidator(it) }
    }.build()
}

/** A month as the picker counts them: its first day, at midnight UTC. */
class Month(calendar: Calendar) : Comparable<Month> {
    val timeInMillis: Long = UtcDates.utcCalendar().apply {
        clear()
        set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1)
    }.timeInMillis

    override fun compareTo(other: Month) = timeInMillis.compareTo(other.timeInMillis)

    companion object {
        /** The month of the UTC day at [timeInMillis]. */
        @JvmStatic
        fun create(timeInMillis: Long) = Month(UtcDates.utcCalendar().apply { this.timeInMillis = timeInMillis })
    }
}

/** Days as the picker stores them: midnight UTC of the day. */
object UtcDates {
    fun utcCalendar(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

    /** Today's local date at midnight UTC. */
    @JvmStatic
    fun getTodayCalendar(): Calendar {
        val today = Calendar.getInstance()
        return utcCalendar().apply {
            clear()
            set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        }
    }

    /** Midnight UTC of the UTC day at [timeInMillis]. */
    @JvmStatic
    fun canonicalYearMonthDay(timeInMillis: Long): Long {
        val day = utcCalendar().apply { this.timeInMillis = timeInMillis }
        return utcCalendar().apply {
            clear()
            set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }
}

/** The chosen first and last day (midnight UTC), each null until chosen. */
class DateSelection {
    @JvmField
    var selectedStart: Long? = null

    @JvmField
    var selectedEnd: Long? = null

    fun getSelectedDays(): Collection<Long> = listOfNotNull(selectedStart, selectedEnd)

    /** The same range as the picker's own range selector. */
    fun toSelector() = RangeDateSelector().apply { setSelection(androidx.core.util.Pair(selectedStart, selectedEnd)) }
}

/** The picker's confirm: the history shows the chosen days, from the first one's start to the last one's end. */
class DatePickerListener(private val fragment: HistoryFragment, now: Long) : (androidx.core.util.Pair<Long?, Long?>) -> Unit {
    override fun invoke(selection: androidx.core.util.Pair<Long?, Long?>) {
        val from = selection.first ?: return
        fragment.viewModel.dateRange.value = dateRangeOfDays(from, selection.second ?: from)
    }
}

/** Hands the picker's confirmed selection to [listener]. */
class PositiveButtonListener(private val listener: DatePickerListener) :
    MaterialPickerOnPositiveButtonClickListener<androidx.core.util.Pair<Long?, Long?>> {
    override fun onPositiveButtonClick(selection: androidx.core.util.Pair<Long?, Long?>) = listener(selection)
}
