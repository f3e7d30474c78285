/*
 * Runs transactionBlock over the given Room database, tables and callable inside a child coroutine
 * scope, and passes its results to the supplied flow collector.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.Callable

class CoroutinesRoomExecutor(
    private val inTransaction: Boolean,
    private val database: RoomDatabase,
    private val tableNames: Array<String>,
    private val callable: Callable<*>
) {


    suspend fun execute(
        data: FlowCollector<Any?>
    ) {
        // coroutineScope returns only after every coroutine started inside it finishes, and any
        // child's failure cancels the others.
        coroutineScope {
            transactionBlock(inTransaction, database, data, tableNames, callable)
        }
    }
}
