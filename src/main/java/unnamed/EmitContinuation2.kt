package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Passes a single value on to the collector.
suspend fun EmitContinuation2(collector: FlowCollector<Any?>, value: Any?) {
    (collector).emit(value)
}
