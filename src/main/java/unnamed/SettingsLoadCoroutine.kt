/*
 * Loads the first snapshot of the settings data store into the cache's session configs.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

private suspend fun loadSettings(settingsCache: SettingsCache) {
  // first() suspends until the data store emits once, then stops collecting.
  val data = settingsCache.dataStore.data.first()
  val dataPreferences: Preferences = data
  // Frozen copy of the stored preferences
  val updatedPreferences = dataPreferences.toPreferences()
  settingsCache.updateSessionConfigs(updatedPreferences)
}
