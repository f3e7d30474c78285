package ai.content.generator.writer.assistant.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Input defaults to null, so an empty JSON object decodes without error.
 */
@Keep
@Serializable
data class ContentModeration(
    val input: String? = null
)
