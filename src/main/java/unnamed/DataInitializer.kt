package unnamed

/**
 * Provides access to data from within an initializer.
 */
class DataInitializer<T>(
    val lock: DataLock,
    val state: InitState,
    val updater: DataHolder<T>,
    val scope: DataStorage,
) {

    /**
     * Updates the data in the shared state while holding the lock.
     *
     * @param transform Function that updates the local state based on the current state.
     */
    suspend fun updateData(transform: suspend (T) -> T): T {
        lock.lock()
        try {
            check(!state.complete) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            var curState = updater.data
            curState = transform.invoke(curState)
            // Storage is written only when the value actually changed, and before the in-memory
            // copy, so a failing write leaves updater.data as it was.
            if (curState != updater.data) {
                scope.write(curState)
                updater.data = curState
            }
            return updater.data
        } finally {
            lock.unlock(null)
        }
    }

}
