/*
 * Flips the selected option's language tag in or out of a favorites string whose tags are joined
 * by "||". It reads the stored value once from a flow, updates the tag set, then saves the set
 * back as one joined string.
 */
package unnamed

import ai.content.generator.writer.assistant.speech.output.TextToSpeechViewModel
import kotlinx.coroutines.flow.first

class ToggleSpeechLanguage(
    private val viewModel: TextToSpeechViewModel,
    private val selection: TextToSpeechOptionPlus
) {
    suspend fun toggle() {
        with(viewModel) {
            val dataManager = dataManager

            val string = dataManager.textToSpeechFavoritesFlow
                .first()

            // The set drops duplicate tags and keeps their first-seen order, which joinToString
            // later writes back.
            val favorites = string
                .split("||")
                .toMutableSet()

            if (favorites.contains(selection.option.languageTag)) {
                favorites.remove(selection.option.languageTag)
            } else {
                favorites.add(selection.option.languageTag)
            }

            dataManager.saveString(
                dataManager.textToSpeechFavoritesPref,
                favorites.joinToString("||")
            )
        }
    }
}
