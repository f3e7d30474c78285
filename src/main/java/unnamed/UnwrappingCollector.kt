/*
 * Turns a flow of StoreState values into a flow of plain values by unwrapping each one before it
 * reaches the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection ends with the thrown exception as soon as any non-data state arrives.
 */
class UnwrappingCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<StoreState<T>> {
    /**
     * Only DataState reaches downstream; ReadErrorState and FinalState rethrow their wrapped
     * throwable, and IdleState always throws.
     */
    override suspend fun emit(value: StoreState<T>) =
        when (value) {
            is DataState -> downstream.emit(value.value)
            is ReadErrorState -> throw value.readException
            is FinalState -> throw value.finalException
            is IdleState ->
                throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                )
        }
}
