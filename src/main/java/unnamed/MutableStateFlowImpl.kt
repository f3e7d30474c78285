/*
 * Holds the single value of a state flow and notifies collectors when it changes. Writes from
 * value, compareAndSet, emit and tryEmit all go through updateState, which replaces the state
 * under the instance lock and then marks every collector slot pending outside the lock. Each
 * collector takes a slot, emits the current state, and waits on its slot between changes. A null
 * value is stored as the NULL marker, so a null expectedState can mean an unconditional set.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import unnamed.FlowSymbols.NULL

/**
 * [MutableStateFlow] that keeps its value in an atomically updated field (null stored as [NULL])
 * and wakes the slots of its collectors whenever the value changes.
 */
public class MutableStateFlowImpl(
    initial : Any?
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<Any?>, CancellableFlow<Any?> {

    @Volatile
    private var _state : Any? = initial

    /** Odd while an update is notifying the slots. */
    var sequence = 0

    override var value: Any?
        get() = stateUpdater.get(this).let { if (it === NULL) null else it }
        set(value) {
            updateState(null, value ?: NULL)
        }

    override fun compareAndSet(expect: Any?, update: Any?): Boolean =
        updateState(expect ?: NULL, update ?: NULL)

    /**
     * A null expectedState sets the value unconditionally. Otherwise the update happens only when
     * the stored state equals expectedState. The method returns true without notifying anyone when
     * the state already equals newState.
     */
    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            if (expectedState != null && oldState != expectedState) return false
            if (oldState == newState) return true
            stateUpdater.set(this, newState)
            curSequence = sequence
            if ((curSequence and 1) != 0) {
                // another update is notifying the slots and will pick up the new state
                sequence = curSequence + 2
                return true
            }
            // Making sequence odd gives this caller the job of notifying the slots.
            curSequence++
            sequence = curSequence
            curSlots = slots
        }
        // If another update raised sequence by 2 while the slots were being notified, the loop
        // runs again on the current slots. For example, 4 becomes 5 here, a concurrent set makes
        // it 7, the check sees 7 ≠ 5, loops, and finally stores 8.
        while (true) {
            curSlots?.forEach { it?.makePending() }
            synchronized(this) {
                if (sequence == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    override fun createSlot(): StateFlowSlot = StateFlowSlot()

    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)

    override suspend fun emit(value: Any?) {

        this.value = value

    }

    /**
     * Always returns true, because setting the value never rejects it.
     */
    override fun tryEmit(value: Any?): Boolean {

        this.value = value

        return true
        
    }
    
    override val replayCache: List<Any?>
        get() = listOf(value)
    
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ): Nothing {

        val slot = allocateSlot()
        try {
            val collectorJob = currentCoroutineContext()[Job]
            var oldState : Any? = null

            while (true) {
                val newState = stateUpdater.get(this)
                collectorJob?.ensureActive()

                // The first pass emits whatever is stored. After that, a non-null state equal to
                // the last one emitted is skipped, so setting the same value again emits nothing.
                if (oldState == null || oldState != newState) {

                    collector.emit(if (newState === NULL) null else newState)

                    oldState = newState

                }

                if (!slot.takePending()) {
                    slot.awaitPending()
                }
            }
        } finally {
            // The loop never ends normally, so this runs only when cancellation or the collector
            // throws, and it returns the slot.
            freeSlot(slot)
        }
            
    }

    companion object {
        @JvmField
        val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(MutableStateFlowImpl::class.java, Any::class.java, "_state")
    }
    
}
