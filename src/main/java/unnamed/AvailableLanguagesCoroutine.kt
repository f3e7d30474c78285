package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.first

suspend fun SpeechEngine.availableLanguages(): List<Locale> {
    val currentDeviceLanguage = Locale.getDefault()
    val textToSpeechLanguageValue = dataStoreManager.textToSpeechLanguage.first()

    // An empty stored setting falls back to the device language.
    // The setting is a language tag ("de-DE", as the voice sheet stores it); its language counts.
    val textToSpeechLocale = Locale(
        Locale.forLanguageTag(textToSpeechLanguageValue).language.ifEmpty { currentDeviceLanguage.language },
        ""
    )

    // Sorted by display name, with the saved and device languages appended last; language-code
    // duplicates are removed, and a null engine yields just those two.
    return ((tts?.availableLanguages ?: emptyList())
            .distinctBy { it.language }
            .sortedBy { it.displayLanguage }
            .filterNot {
                it.language == currentDeviceLanguage.language
                        || it.language == textToSpeechLocale.language
            }
            .toList() + listOf(textToSpeechLocale, currentDeviceLanguage))
            .distinctBy { it.language }
}
