/*
 * Turns a Firebase query's value listener into a Flow that emits each snapshot as it changes. A
 * cancelled listener closes the flow with the database error, and the listener is removed once
 * collection stops.
 */
package unnamed

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun Query.querySnapshots(): Flow<DataSnapshot> = callbackFlow {
    val listener = addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // trySend does not suspend; if the buffer is full, this snapshot is dropped.
            trySend(snapshot)
        }

        override fun onCancelled(error: DatabaseError) {
            close(error.toException())
        }
    })

    awaitClose {
        removeEventListener(listener)
    }

}
