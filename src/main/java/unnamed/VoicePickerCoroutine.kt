/*
 * Opens a single-choice dialog of voices for the settings screen, preselecting the first entry
 * whose text contains the stored voice id, or the first entry if none does. The chosen index is
 * saved as the TtsVoice setting only when Save is pressed, and the dialog closes after that write
 * finishes.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.settings.SettingsFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun SettingsFragment.showVoicePicker() {
    val currentVoice = viewModel.ttsVoiceId.first()
    val options = resources.getStringArray(R.array.voices)
    val currentIndex = options.indexOfFirst { item ->
        item.contains(currentVoice.toString())
    }.takeIf { it != -1 } ?: 0

    // Holds the tapped position; it starts as the stored id, so pressing Save without a tap saves
    // that id again.
    var selectedVoice = currentVoice
    MaterialAlertDialogBuilder(requireContext()).setTitle(getString(R.string.settings_text_to_speech_voice))
        .setSingleChoiceItems(options, currentIndex) { _, i ->
            selectedVoice = i
        }
        .setIcon(R.drawable.ic_history)
        .setPositiveButton(getString(R.string.save)) { dialog, _ ->
            lifecycleScope.launch {
                viewModel.updateSetting(settingKey = TtsVoice, value = selectedVoice)
                dialog.dismiss()
            }
        }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }.create().show()
}
