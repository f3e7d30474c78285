package unnamed

import ai.content.generator.writer.assistant.settings.SettingsFragment
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.first

// Falls back to the stored language when no application locale is set
private suspend fun LanguageSettingsCoroutine(fragment: SettingsFragment) {
    // The first entry's language wins; otherwise this suspends until the stored language emits.
    val firstAppLang =
        AppCompatDelegate.getApplicationLocales().get(0)?.language
            ?: fragment.dataStoreManager.languageFlow.first()

    fragment.dataStoreManager.saveString(
        fragment.dataStoreManager.appLanguagePref, firstAppLang
    )
}
