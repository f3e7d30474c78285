/*
 * Applies the stored suspend edit block to a mutable copy of DataStore preferences and returns
 * that copy, leaving the passed Preferences object unchanged.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferencesEditor(
    private val block: suspend MutablePreferences.() -> Unit
) {
    suspend operator fun invoke(preferences: Preferences): MutablePreferences {
        val mutablePreferences = preferences.toMutablePreferences()
        mutablePreferences.block()
        return mutablePreferences
    }
}
