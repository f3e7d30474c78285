package unnamed

import kotlinx.coroutines.withContext

suspend fun saveItem(dataSource: DataStoreManager, item: NamedKey2, key: String){
    // Saving runs in the context from getDataStore; returns after save finishes.
    withContext(dataSource.getDataStore()) {
        item.save(key)
    }
}
