package ai.content.generator.writer.assistant.global

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.Preferences
import java.util.Locale

/** Applies the stored language of the app (the night mode is ThemeSettingApplier's). */
internal object ThemeManager {
    /**
     * Re-applies the stored app language; on a fresh install, where none is stored yet, the
     * install's language is handed on to be stored.
     */
    fun collectSettings(context: Context, settings: Preferences, updateInstallSettings: (String) -> Unit) {
        val dataStoreManager = (context as GenieApp).dataStoreManager
        val language = settings[dataStoreManager.appLanguagePref]
        if (language.isNullOrEmpty()) {
            updateInstallSettings(Locale.getDefault().language)
        } else if (AppCompatDelegate.getApplicationLocales().toLanguageTags() != language) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
        }
    }
}
