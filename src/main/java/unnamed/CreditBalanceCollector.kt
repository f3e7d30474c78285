package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class CreditBalanceCollector(
    private val repository: DataStoreManager,
    private val key: Preferences.Key<Boolean>,
    private val value: Boolean
) {

    suspend fun collect() {
        // Suspends until the value is written to the store (the body of saveBoolean).
        repository.dataStore.edit { it[key] = value }
    }
}
