package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * One chat message as the AI server takes and returns it: its role ("system", "user" or
 * "assistant") and its text.
 */
@Keep
@Serializable
data class ContentMessage(
    val role: String? = null,
    val content: String? = null
)

object ContentMessageSerializer : KSerializer<ContentMessage> by ContentMessage.serializer()
