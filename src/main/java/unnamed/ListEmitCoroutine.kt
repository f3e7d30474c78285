/*
 * Emits each element of the list to this collector, in order.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll

suspend fun <T> FlowCollector<T>.emitList(list: List<T>) {
    emitAll(list.asFlow())
}
