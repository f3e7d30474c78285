package unnamed

import ai.content.generator.writer.assistant.settings.SettingsViewModel
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The voice picked in the settings' voice picker (VoicePickerCoroutine): its place in R.array.voices. */
val TtsVoice: Preferences.Key<Int> = intPreferencesKey("ttsVoiceKey")

/** The stored voice; the first one until a voice is picked. */
val SettingsViewModel.ttsVoiceId: Flow<Int>
    get() = dm.dataStore.data.map { it[TtsVoice] ?: 0 }

/** Stores [value] under [settingKey]; returns once it is written. */
suspend fun <T> SettingsViewModel.updateSetting(settingKey: Preferences.Key<T>, value: T) {
    dm.dataStore.edit { it[settingKey] = value }
}
