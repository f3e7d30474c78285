package unnamed

/**
 * The chat settings sheet's speech status: while no text-to-speech engine is ready the voice chat
 * toggle is disabled and dimmed and its row explains why (ChatSettingsFragment).
 */
suspend fun updateTtsStatus(binding: DialogRowBinding, fragment: ChatSettingsFragment) {
    fragment.textToSpeechRepository.state.collect {
        val available = fragment.textToSpeechRepository.isAvailable()
        binding.textToSpeechToggle.isEnabled = available
        binding.textToSpeechToggle.alpha = if (available) 1.0f else 0.33f
        binding.textToSpeechRow.setOnClickListener(if (available) null else ClickDispatcher(6, binding, fragment))
    }
}

/**
 * ClickDispatcher case 6: a snackbar says text-to-speech is unavailable; its action opens the
 * system's text-to-speech settings (LambdaDispatcher case 3).
 */
fun ChatSettingsFragment.showTextToSpeechUnavailable(binding: DialogRowBinding) =
    ClickDispatcher(6, binding, this).onClick(binding.textToSpeechRow)
