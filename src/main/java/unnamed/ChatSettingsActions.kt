package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.FragmentChatSettingsBinding

/**
 * The chat settings sheet's speech status: while no text-to-speech engine is ready the voice chat
 * toggle is disabled and dimmed and its row explains why (ChatSettingsFragment).
 */
suspend fun updateTtsStatus(binding: FragmentChatSettingsBinding, fragment: ChatSettingsFragment) {
    fragment.textToSpeechRepository.state.collect {
        val available = fragment.textToSpeechRepository.isAvailable()
        binding.textToSpeechToggle.isEnabled = available
        binding.textToSpeechToggle.alpha = if (available) 1.0f else 0.33f
        binding.textToSpeechRow.setOnClickListener(
            if (available) null else ({ fragment.showTextToSpeechUnavailable(binding) })
        )
    }
}

/**
 * ClickDispatcher case 6: a snackbar says text-to-speech is unavailable; its action opens the
 * system's text-to-speech settings (LambdaDispatcher case 3).
 */
fun ChatSettingsFragment.showTextToSpeechUnavailable(binding: FragmentChatSettingsBinding) {
    UiHelpers.showSnackbar(
        binding.messageView, R.string.tts_unavailable, R.drawable.ic_chat, null, 1, android.R.color.holo_red_dark, 0,
        getString(R.string.action_open_settings), viewLifecycleOwner, null,
        { openTextToSpeechSettings() }, null, 27816
    )
}

/** Opens the system's text-to-speech settings (LambdaDispatcher case 3). */
fun ChatSettingsFragment.openTextToSpeechSettings() {
    settingsNavigator.openTextToSpeechSettings()
}
