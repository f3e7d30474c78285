/*
 * Stores the integer it under key in the DataStore preferences inside one edit transaction,
 * logging the value through Timber first.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import timber.log.Timber

suspend fun collectFlowJob(
    dataStoreManager: DataStoreManager,
    key: Preferences.Key<Int>,
    it: Int
) {
    dataStoreManager.dataStore.edit { settings ->

        Timber.tag("CURRENT_LOGIN").wtf(it.toString())

        settings[key] = it
    }
}
