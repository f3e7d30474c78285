/*
 * Suspends while forwarding each value a flow emits to a collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun collectValue(source: Flow<Any?>, collector: FlowCollector<Any?>) {
    source.collect(collector)
}
