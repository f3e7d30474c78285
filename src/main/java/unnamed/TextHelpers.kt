@file:JvmName("TextHelpers")

package unnamed

import android.content.Context
import android.text.format.DateUtils
import java.util.Locale

/** The string with its first letter upper-cased ("anna" gives "Anna"). */
fun String.capitalized(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

/**
 * [epochMillis] as a date in the device's locale, with the time of day when [withTime]; an empty
 * string for null.
 */
fun formatDate(epochMillis: Long?, context: Context, withTime: Boolean): String {
    if (epochMillis == null) return ""
    var flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH
    if (withTime) flags = flags or DateUtils.FORMAT_SHOW_TIME
    return DateUtils.formatDateTime(context, epochMillis, flags)
}
