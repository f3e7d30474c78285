package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

/**
 * Provides access to data from within an initializer.
 */
class DataInitializer<T>(
    val lock: Mutex,
    val state: Ref.BooleanRef,
    val updater: Ref.ObjectRef<T>,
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
            check(!state.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            var curState = updater.element
            curState = transform.invoke(curState)
            // Storage is written only when the value actually changed, and before the in-memory
            // copy, so a failing write leaves updater.data as it was.
            if (curState != updater.element) {
                scope.write(curState)
                updater.element = curState
            }
            return updater.element
        } finally {
            lock.unlock(null)
        }
    }

}
