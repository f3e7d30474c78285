package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences

/**
 * The session settings cached in a preferences store (firebase-sessions' SettingsCache):
 * [sessionConfigs] is the last snapshot read from or written to [dataStore].
 */
class SettingsCache(val dataStore: DataStore<Preferences>) {
    var sessionConfigs: Preferences = emptyPreferences()
        private set

    fun updateSessionConfigs(preferences: Preferences) {
        sessionConfigs = preferences
    }

    /** Clears the store and the snapshot. */
    suspend fun removeConfigs() {
        dataStore.edit { preferences ->
            preferences.clear()
            updateSessionConfigs(preferences.toPreferences())
        }
    }
}

/** The remote session settings and their cache (firebase-sessions' RemoteSettings). */
class RemoteSettings(val settingsCache: SettingsCache)
