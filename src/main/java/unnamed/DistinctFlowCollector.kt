/*
 * Wraps a downstream collector in one of two ways. One drops a value whose key is equivalent to
 * the key of the last value passed on. The other runs every emit inside a fixed coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// A special wrapper over the action to track unique elements
class DistinctFlowCollector<T>(
    private val flow: DistinctFlow<T>,
    private val previousKey: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val key = flow.keySelector(value)
        val previous = previousKey.element
        // The first value always passes because the shared key still holds NOT_SET. Later values
        // pass only when their key differs from the stored key, which they then replace.
        if (previous === FlowSymbols.NOT_SET || !flow.areEquivalent(previous, key)) {
            previousKey.element = key
            collector.emit(value)
        }
    }
}

// Emits each value through the downstream collector inside the given context
class ContextSwitchingCollector<T>(
    downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once at construction and reused for every emit.
     */
    private val threadState: Any? = countThreadContextElements(emitContext)
    private val emitBlock: suspend (T) -> Unit = { downstream.emit(it) }

    override suspend fun emit(value: T) {
        runInContext(emitContext, value, threadState, emitBlock)
    }
}
