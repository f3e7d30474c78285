package unnamed

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * The rows the history list shows for sorted, filtered items (FilterHistoryJob): each item keeps
 * its place, and a day header goes before every run of items made on the same local day.
 */
fun List<ChatOrWriteItem>.createResults(): List<ChatOrWriteItem> {
    val rows = ArrayList<ChatOrWriteItem>(size + 8)
    var currentDay: ZonedDateTime? = null
    for (item in this) {
        if (item.isHeader) continue
        val created = item.created
        if (created != null) {
            val day = ZonedDateTime.ofInstant(Instant.ofEpochMilli(created), ZoneId.systemDefault())
                .truncatedTo(ChronoUnit.DAYS)
            if (day != currentDay) {
                rows.add(ChatOrWriteItem(created = created, isHeader = true, headerDate = day, searchQuery = item.searchQuery))
                currentDay = day
            }
        }
        rows.add(item)
    }
    return rows
}
