package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun saveItem(dataSource: DataStoreManager, key: Preferences.Key<String>, value: String){
    // Writes value under key in the store (the body of saveString); returns after the write.
    dataSource.dataStore.edit { it[key] = value }
}
