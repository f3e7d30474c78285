/*
 * Bridges a Firebase child-event query into a producer scope: a listener built by
 * childEventListener feeds this scope, is registered on the query, and is removed only once the
 * channel closes.
 */
package unnamed

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Query
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@OptIn(ExperimentalCoroutinesApi::class)
class ChildEventsCoroutine(private val query: Query) {
    suspend operator fun ProducerScope<DataSnapshot>.invoke() {
        val listener = childEventListener(query, this)
        query.addChildEventListener(listener)
        awaitClose {
            query.removeEventListener(listener)
        }
    }
}
