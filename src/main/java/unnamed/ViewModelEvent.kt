package unnamed

/**
 * Event sent to a data store.
 */
sealed class ViewModelEvent

/**
 * Read request; [state] is the state the sender last saw.
 */
class StateEvent<T>(val state: StoreState<T>?) : ViewModelEvent()

/**
 * Update request.
 */
class ActionEvent<T> : ViewModelEvent()
