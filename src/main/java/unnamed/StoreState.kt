package unnamed

/**
 * State of a data store's data.
 */
sealed class StoreState<out T>

/**
 * The data was read: [value].
 */
class DataState<T>(val value: T) : StoreState<T>()

/**
 * Reading the data failed with [readException]; a later read may succeed.
 */
class ReadErrorState<T>(val readException: Throwable) : StoreState<T>()

/**
 * The data store was closed by [finalException]; nothing can be read any more.
 */
class FinalState<T>(val finalException: Throwable) : StoreState<T>()

/**
 * Nothing has been read yet.
 */
object IdleState : StoreState<Nothing>()
