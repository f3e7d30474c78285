package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun collectFlowJob(
    viewModel: DataStoreManager,
    key: Preferences.Key<Int>,
    it: Int
) {
    // edit applies the write atomically, replacing any earlier value under key.
    viewModel.dataStore.edit { settings ->

        "CURRENT_LOGIN".wtf2(it)

        settings[key] = it
    }
}
