package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Keeps one slot per collector of a shared flow and counts them (kotlinx.coroutines AbstractSharedFlow). */
abstract class AbstractSharedFlow<S : Any> {
    /** The collectors' slots; null entries are free. */
    protected var slots: Array<S?>? = null
        private set

    private val subscribers = MutableStateFlow(0)

    val subscriptionCount: StateFlow<Int> get() = subscribers.asStateFlow()

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(): Array<S?>

    /** Takes a free slot for a new collector, growing the array when all are taken. */
    protected fun allocateSlot(): S = synchronized(this) {
        var current = slots ?: createSlotArray().also { slots = it }
        var index = current.indexOfFirst { it == null }
        if (index < 0) {
            index = current.size
            current = current.copyOf(maxOf(2, current.size * 2))
            slots = current
        }
        val slot = createSlot()
        current[index] = slot
        subscribers.value = subscribers.value + 1
        slot
    }

    /** Gives back the slot of a collector that has finished. */
    protected fun freeSlot(slot: S) {
        synchronized(this) {
            val current = slots ?: return
            val index = current.indexOfFirst { it === slot }
            if (index >= 0) {
                current[index] = null
                subscribers.value = subscribers.value - 1
            }
        }
    }

    /** A state flow always replays its current value, so its replay cache cannot be reset. */
    open fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }
}
