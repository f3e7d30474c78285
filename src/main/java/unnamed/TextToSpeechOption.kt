/*
 * Pairs a display name and language tag with Voice objects and label strings.
 */
package unnamed

import android.speech.tts.Voice

data class TextToSpeechOption(
    val displayName: String,
    val languageTag: String,
    val voices: List<Voice>,
    val voicesLabels: List<String>
)
