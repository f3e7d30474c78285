/*
 * Serializable chat answer whose two text-to-speech flags are @Transient, so they read false after
 * decoding.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ChatAnswer(
    val created: Long,
    val answer: String,
    @Transient val startTextToSpeech: Boolean = false,
    @Transient val showTextToSpeechUi: Boolean = false,
    val creditsUsed: Long = 0,
    val tokensUsed: Long = 0,
)
