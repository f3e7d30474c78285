package unnamed

import ai.content.generator.writer.assistant.R

/** The orders of the history list, stored by name (sortPreferencePref; FilterHistoryJob sorts by them). */
enum class SortOrder {
    BY_NEWEST,
    BY_OLDEST,
    BY_FAVORITE,
    BY_CHAT,
    BY_WRITE,
}

/** The label of each SortOrder, in its order. */
object SortOrderLabels {
    val resIds = intArrayOf(
        R.string.sort_by_newest,
        R.string.sort_by_oldest,
        R.string.sort_by_favorite,
        R.string.sort_by_chat,
        R.string.sort_by_write,
    )
}
