package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Skips values while the predicate holds, then forwards every value once it fails.
class ConditionalFlowCollector(
    val passThrough: Ref.BooleanRef,
    val downstream: FlowCollector<Any?>,
    val predicate: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (this.passThrough.element) {
            this.downstream.emit(value)
        } else if (!this.predicate(value)) {
            // Once set, the predicate is never called again, and every later value is forwarded.
            this.passThrough.element = true
            this.downstream.emit(value)
        }
    }
}
