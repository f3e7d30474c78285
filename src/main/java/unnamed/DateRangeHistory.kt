package unnamed

import java.time.ZonedDateTime

/**
 * Describes a date range for filtering history entities.
 *
 * @property from Lower bound of the range.
 * @property until Upper bound of the range.
 */
data class DateRangeHistory(val from: ZonedDateTime, val until: ZonedDateTime)
