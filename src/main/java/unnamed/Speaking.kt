/*
 * Speech state holding the spoken text, its caller and an optional chat item id.
 */
package unnamed

data class Speaking(
    val caller: TranslationType?,
    val text: String,
    val chatItemId: Long? = null,
) : TextToSpeechState()
