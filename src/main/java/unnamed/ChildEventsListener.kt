/*
 * Bridges Realtime Database child callbacks into a coroutine producer as ChildEvent values. The
 * two listener classes do the same work and differ only in the task kinds they pass for add,
 * change and move. Removals skip the task and are sent straight away, and a cancelled query
 * cancels the producer. Every send goes through one private helper that blocks the callback thread
 * until the channel accepts the event.
 */
package unnamed

import com.google.firebase.database.ChildEvent
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking

/**
 * The listener behind the child-events flow (firebase-database's `DatabaseKt$childEvents$1$listener$1`):
 * each event goes to the producer as a [ChildEvent], through a [ChildEventTask] (kinds 0 to 2). A
 * cancelled query cancels the producer.
 */
class ChildEventsListener(val query: Query, val producer: ProducerScope<*>) : ChildEventListener {
    /**
     * Added, changed and moved events carry the previous sibling's name, so each goes through a
     * task built with that name and this class's kind.
     */
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) =
        ChildEventTask(producer, snapshot, previousChildName, 0).run()

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) =
        ChildEventTask(producer, snapshot, previousChildName, 1).run()

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) =
        ChildEventTask(producer, snapshot, previousChildName, 2).run()

    /**
     * A removal has no previous child name, so it is wrapped and sent here directly.
     */
    override fun onChildRemoved(snapshot: DataSnapshot) {
        send(producer, ChildEvent.Removed(snapshot))
    }

    override fun onCancelled(error: DatabaseError) {
        // Cancelling the producer ends the flow for its collector, with the database exception
        // attached as the cause.
        producer.cancel("Error getting Query childEvent", error.toException())
    }

    companion object {
        /**
         * Static senders, one per event type; each wraps the snapshot and previous child name and
         * hands the event to the shared send helper.
         */
        @JvmStatic
        fun c(producer: ProducerScope<*>, snapshot: DataSnapshot, previousChildName: String?) =
            send(producer, ChildEvent.Added(snapshot, previousChildName))

        @JvmStatic
        fun a(producer: ProducerScope<*>, snapshot: DataSnapshot, previousChildName: String?) =
            send(producer, ChildEvent.Changed(snapshot, previousChildName))

        @JvmStatic
        fun d(producer: ProducerScope<*>, snapshot: DataSnapshot, previousChildName: String?) =
            send(producer, ChildEvent.Moved(snapshot, previousChildName))
    }
}

/** The same listener in the -ktx copy (`ktx.DatabaseKt$childEvents$1$listener$1`), kinds 3 to 5. */
class KtxChildEventsListener(val query: Query, val producer: ProducerScope<*>) : ChildEventListener {
    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) =
        ChildEventTask(producer, snapshot, previousChildName, 3).run()

    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) =
        ChildEventTask(producer, snapshot, previousChildName, 4).run()

    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) =
        ChildEventTask(producer, snapshot, previousChildName, 5).run()

    override fun onChildRemoved(snapshot: DataSnapshot) {
        send(producer, ChildEvent.Removed(snapshot))
    }

    override fun onCancelled(error: DatabaseError) {
        producer.cancel("Error getting Query childEvent", error.toException())
    }

    companion object {
        /**
         * The letters differ from the other companion: here b sends Changed and a sends Moved.
         */
        @JvmStatic
        fun c(producer: ProducerScope<*>, snapshot: DataSnapshot, previousChildName: String?) =
            send(producer, ChildEvent.Added(snapshot, previousChildName))

        @JvmStatic
        fun b(producer: ProducerScope<*>, snapshot: DataSnapshot, previousChildName: String?) =
            send(producer, ChildEvent.Changed(snapshot, previousChildName))

        @JvmStatic
        fun a(producer: ProducerScope<*>, snapshot: DataSnapshot, previousChildName: String?) =
            send(producer, ChildEvent.Moved(snapshot, previousChildName))
    }
}

/** Builds the -ktx child-events listener for [query] that reports to [producer]. */
fun childEventListener(query: Query, producer: ProducerScope<*>): ChildEventListener =
    KtxChildEventsListener(query, producer)

/**
 * trySendBlocking waits on the calling thread while the channel is full, and its result is
 * dropped, so an event sent after the channel closes is lost without an error.
 */
@Suppress("UNCHECKED_CAST")
private fun send(producer: ProducerScope<*>, event: ChildEvent) {
    (producer as SendChannel<ChildEvent>).trySendBlocking(event)
}
