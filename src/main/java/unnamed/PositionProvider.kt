package unnamed

/** The list positions ScrollVisibilityJob compares a new first visible position with; the first is the last known one. */
fun interface PositionProvider {
    fun positions(): List<Int>
}

/** The item count of the list whose scroll-to-top indicator ScrollVisibilityJob shows. */
class ItemCounter {
    @JvmField var count: Int = 0
}
