package unnamed

import kotlinx.coroutines.channels.Channel

/** One collector's slot of a state flow: a pending flag that an update sets and the collector waits for (kotlinx.coroutines StateFlowSlot). */
class StateFlowSlot {
    private val pending = Channel<Unit>(Channel.CONFLATED)

    /** Marks a change and wakes the collector if it waits. */
    fun makePending() {
        pending.trySend(Unit)
    }

    /** Clears the mark; true when a change was marked. */
    fun takePending(): Boolean = pending.tryReceive().isSuccess

    /** Suspends until a change is marked, and clears the mark. */
    suspend fun awaitPending() {
        pending.receive()
    }
}
