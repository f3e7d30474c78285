package unnamed

import java.util.Locale

/**
 * What the voice input sheet (VoiceInputFragment) shows, built by VoiceInputViewModel.uiState from
 * the stored voice input language, the favourite tags and the offered languages: favourites first,
 * otherwise in the offered order.
 */
class VoiceInputUiState(
    language: String,
    favorites: List<String>,
    languages: List<String>
) {
    val options: List<VoiceInputOption> = languages.map { tag ->
        val locale = Locale.forLanguageTag(tag)
        VoiceInputOption(
            displayName = locale.displayName,
            languageCode = tag,
            isFavorite = tag in favorites,
            isCurrentPreference = tag == language,
            isDeviceLanguage = locale.language == Locale.getDefault().language
        )
    }.sortedByDescending { it.isFavorite }
}
