package ai.content.generator.writer.assistant.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import unnamed.ContentMessage

@Keep
@Serializable
data class ApiChatAnswer(
    val text: String? = null,
    val choices: List<Choice>? = null,
    val created: Long? = null,
    val id: String? = null,
    val model: String? = null,
    val objectX: String? = null,
    val usage: Usage? = null
) {
    val answer: String?
        get() {
            // The first choice's content wins over text; a blank but non-null content does not
            // fall back to text.
            val content = choices?.firstOrNull()?.message?.content ?: text
            // Blank yields null; otherwise trimmed, e.g. " hi " gives "hi".
            return if (content.isNullOrBlank()) null else content.trim()
        }

    @Keep
    @Serializable
    data class Choice(
        val finishReason: String? = null,
        val index: Int? = null,
        val logprobs: String? = null,
        val message: ContentMessage? = null
    )

    @Keep
    @Serializable
    data class Usage(
        val completionTokens: Int? = null,
        val promptTokens: Int? = null,
        val totalTokens: Int? = null
    )
}
