package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Any exception from source or collector reaches the caller unchanged.
 */
suspend fun collectValue(source: CollectingFlow, collector: FlowCollector<Any?>) {
    source.collectInto(collector)
}
