/*
 * Stores one float under the given key in the manager's preferences DataStore, as a single edit
 * transaction.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun delayedEmit(preferences: DataStoreManager, key: Preferences.Key<Float>, value: Float) {
    val dataStore = preferences.dataStore
    dataStore.edit {
        it[key] = value
    }
}
