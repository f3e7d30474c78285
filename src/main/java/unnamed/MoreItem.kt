/*
 * Holds an item's icon, title and type; equality compares all three.
 */
package unnamed

data class MoreItem(
    val icon: Int,
    val title: String,
    val type: MoreItemType
)
