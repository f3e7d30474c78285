package unnamed

import java.util.Locale
import kotlinx.coroutines.flow.first

suspend fun SpeechEngine.availableLanguages(): List<Locale> {
    val currentDeviceLanguage = Locale.getDefault()
    val textToSpeechLanguageValue = dataStoreManager.textToSpeechLanguage.first()

    // An empty stored setting falls back to the device language.
    val textToSpeechLocale = Locale(
        textToSpeechLanguageValue.ifEmpty { currentDeviceLanguage.language },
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
