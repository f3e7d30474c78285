/*
 * Pairs a text-to-speech option with its status flags, its chosen voice and that voice's label.
 */
package unnamed

import android.speech.tts.Voice

data class TextToSpeechOptionPlus(
    val option: TextToSpeechOption,
    val isFavorite: Boolean,
    val isCurrentOption: Boolean,
    val isDeviceLanguage: Boolean,
    val selectedVoice: Voice,
    val selectedVoiceLabel: String
)
