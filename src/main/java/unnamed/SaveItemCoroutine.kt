package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun saveItem(dataSource: DataStoreManager, item: Preferences.Key<String>, key: String){
    // Writes key under item in the store (the body of saveString); returns after the write.
    dataSource.dataStore.edit { it[item] = key }
}
