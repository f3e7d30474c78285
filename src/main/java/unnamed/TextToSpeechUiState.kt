package unnamed

import android.speech.tts.Voice
import java.util.Locale

/**
 * What the voice sheet (TextToSpeechFragment) shows, built by TextToSpeechViewModel.uiState from
 * the stored language tag, the engine's voice, the favourite tags and the engine's languages.
 * Favourites come first; otherwise the engine's order holds (the saved and the device language
 * last). Each row's voice is the engine's one when it speaks that language, else the first.
 */
class TextToSpeechUiState(
    language: String,
    voice: Voice?,
    favorites: List<String>,
    options: List<TextToSpeechOption>
) {
    val voices: List<TextToSpeechOptionPlus> = options.map { option ->
        val selected = option.voices.firstOrNull { it == voice } ?: option.voices.first()
        TextToSpeechOptionPlus(
            option = option,
            isFavorite = option.languageTag in favorites,
            isCurrentOption = option.languageTag == language,
            isDeviceLanguage = Locale.forLanguageTag(option.languageTag).language == Locale.getDefault().language,
            selectedVoice = selected,
            selectedVoiceLabel = option.voicesLabels[option.voices.indexOf(selected)]
        )
    }.sortedByDescending { it.isFavorite }
}
