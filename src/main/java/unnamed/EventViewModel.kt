package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Data store that handles read and update events: [state] is its data's state, awaitState reads
 * the data, handleAction applies an update.
 */
interface EventViewModel {
    val state: StateFlow<StoreState<*>>

    suspend fun awaitState()

    suspend fun handleAction(event: ActionEvent<*>)
}
