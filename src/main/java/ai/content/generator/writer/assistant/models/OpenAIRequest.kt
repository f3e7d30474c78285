package ai.content.generator.writer.assistant.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ContentMessage

/**
 * One chat-completion request as the AI server's callable takes it, in the OpenAI API's field
 * names. Unset (null) fields are left out of the request. Chat and write send topP and user;
 * translation sends temperature, the penalties and uid.
 */
@Keep
@Serializable
data class OpenAIRequest(
    val model: String? = null,
    val messages: List<ContentMessage>? = null,
    @SerialName("max_tokens") val maxTokens: Int? = null,
    val temperature: Double? = null,
    @SerialName("top_p") val topP: Double? = null,
    val stream: Boolean? = null,
    @SerialName("presence_penalty") val presencePenalty: Double? = null,
    @SerialName("frequency_penalty") val frequencyPenalty: Double? = null,
    val user: String? = null,
    val uid: String? = null
)
