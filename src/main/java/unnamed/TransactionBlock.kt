package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits [callable]'s result to [collector] now and again each time one of [tableNames] changes,
 * through Room's observed query flow.
 */
suspend fun transactionBlock(
    inTransaction: Boolean,
    database: RoomDatabase,
    collector: FlowCollector<Any?>,
    tableNames: Array<String>,
    callable: Callable<*>,
) {
    collector.emitAll(CoroutinesRoom.createFlow(database, inTransaction, tableNames, callable))
}
