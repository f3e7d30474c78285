/*
 * A Flow whose collect switches on mode. Mode 1 emits the source once, and mode 0 collects a
 * StoreState flow through UnwrappingCollector. Any other mode, such as the 2 the block constructor
 * passes, runs the source as a flow block.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

private class ExceptionSafeFlow<T>(private val source: Any?, private val mode: Int) : Flow<T> {
    constructor(block: suspend FlowCollector<T>.() -> Unit) : this(block, 2)

    override suspend fun collect(collector: FlowCollector<T>) {
        when (mode) {
            1 -> collector.emit(source as T)
            0 -> (source as Flow<StoreState<T>>).collect(UnwrappingCollector(collector))
            else -> flow(source as suspend FlowCollector<T>.() -> Unit).collect(collector)
        }
    }
}
