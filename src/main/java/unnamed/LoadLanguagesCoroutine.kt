/*
 * Builds the list of languages for a translation source, marking each one as selected, favourite
 * or the device language, with the device language sorted first.
 */
package unnamed

import ai.content.generator.writer.assistant.translate.TranslateViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLanguages(engineType: String, translateViewModel: TranslateViewModel, selectedLanguage: LanguageItem?, prefs: String): List<LanguageItem> {
    // valueOf throws IllegalArgumentException when engineType names no TranslationSource constant.
    val type = TranslationSource.valueOf(engineType)
    val deviceLang = Locale.getDefault()

    // Only GOOGLE_TRANSLATE reads from the repository; other sources use DefaultLanguageCollector,
    // both on IO. Favourites match display names in prefs split on "||"; sorting puts the device
    // language first, as false orders before true.
    val items = translateViewModel.translationRepository.let { repo ->
        when (type) {
            TranslationSource.GOOGLE_TRANSLATE -> withContext(Dispatchers.IO) { toLanguage(repo) }
            else -> withContext(Dispatchers.IO) { DefaultLanguageCollector() }
        }
    }.map { item ->
        LanguageItem(
            displayName = item.displayName,
            languageCode = item.languageCode,
            isDownloaded = item.isDownloaded,
            isSelected = selectedLanguage?.languageCode == item.languageCode,
            isFavorite = prefs.split("||").any { it == item.displayName },
            isDeviceLanguage = deviceLang.language == item.languageCode,
            null,
            service = type
        )
    }.sortedWith(compareBy({ !it.isDeviceLanguage }, LambdaDispatcher(type, 13) as (LanguageItem) -> Comparable<*>?))
        .toList()

    val log = Logs.tree
    log.tag("~!")
    log.debug("SETTINGS VM state: $items")
    return items
}
