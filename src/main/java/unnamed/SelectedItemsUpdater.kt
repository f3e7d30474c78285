package unnamed

import ai.content.generator.writer.assistant.speech.input.VoiceInputViewModel
import kotlinx.coroutines.flow.first

suspend fun SelectedItemsUpdater(viewModel: VoiceInputViewModel, add: Boolean, value: String) {
    val dataManager = viewModel.dataManager

    // Get the current string value
    val currentSelectedValueString = dataManager.voiceInputFavoritesFlow.first()

    // 1. Convert the String back into a MutableSet<String> (an empty string holds no value)
    val currentSet = currentSelectedValueString.split("||").filter { it.isNotEmpty() }.toMutableSet()

    // 2. Add or remove the string
    if (add) {
        // Adding an existing value does nothing. New values go at the end.
        currentSet.add(value)
    } else {
        currentSet.remove(value)
    }

    // 3. Convert the updated set back to a String using the delimiter
    val newSelectedValueString = currentSet.joinToString("||")

    // 4. Save the new string
    dataManager.saveString(dataManager.voiceInputFavoritesPref, newSelectedValueString)
}
