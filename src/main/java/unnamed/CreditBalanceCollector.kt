package unnamed

import kotlinx.coroutines.withContext

class CreditBalanceCollector(
    private val repository: DataStoreManager,
    private val key: NamedKey2<Int>,
    private val value: Boolean
) {

    suspend fun collect() {
        // Suspends until saveBoolean finishes in the getDataStore() context.
        withContext(repository.getDataStore()) {
            saveBoolean(key, value)
        }
    }
}
