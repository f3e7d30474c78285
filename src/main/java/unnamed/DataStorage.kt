package unnamed

/**
 * Storage that a data store writes its data to.
 */
interface DataStorage {
    suspend fun write(value: Any?)
}
