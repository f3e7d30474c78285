/*
 * A text-to-speech state holding its caller and an optional chat-item id.
 */
package unnamed

data class Done(
    val caller: TranslationType?,
    val chatItemId: Long? = null,
) : TextToSpeechState()
