/*
 * Builds the picker's language list, setting each entry's third Language argument to true when the
 * translator's refreshed state contains a matching language code.
 */
package unnamed

import com.google.mlkit.nl.translate.TranslateLanguage
import java.util.Locale

// Device language first, then the other supported languages sorted by name.
suspend fun toLanguage(translator: TextTranslator): List<Language> {
    val deviceLanguage = Locale.getDefault()
    // Suspends while the translator refreshes; the returned state is searched once per language by
    // code.
    val translationState = translator.refreshState()
    // A single-entry map, so the leading part of the list is exactly one device-language entry.
    val preferredLanguages = mapOf(deviceLanguage.language to deviceLanguage.displayName)
    return preferredLanguages
        .map { treeMap ->
            Language(
                Locale(treeMap.key).displayName,
                treeMap.key,
                translationState.any { remote -> remote.languageCode == treeMap.key },
            )
        }
        .plus(
            TranslateLanguage.getAllLanguages().map {
                // The device code is removed so it is not listed twice, and distinctBy keeps only
                // the first code for any repeated display name.
                Language(Locale(it).displayName, it, translationState.any { remote -> remote.languageCode == it })
            }.filter { it.languageCode != deviceLanguage.language }
                .distinctBy { it.displayName }
                .sortedBy { itemOne -> itemOne.displayName }
        )
}
