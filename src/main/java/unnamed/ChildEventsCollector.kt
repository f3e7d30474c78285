/*
 * Registers a child-event listener built from the query and producer on the Firebase query, and
 * removes it once the producer's channel closes.
 */
package unnamed

import com.google.firebase.database.Query
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ChildEventsCollector(val query: Query) {
    suspend fun collectChildEvents(item: ProducerScope<Any?>) {
        val listener = query.addChildEventListener(ChildEventsListener(query, item))
        val removeListener = { query.removeEventListener(listener) }
        item.awaitClose(removeListener)
    }
}
