/*
 * Holds a moderation reply whose id, model and results default to null; result entries may also be
 * null.
 */
package ai.content.generator.writer.assistant.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import unnamed.ModerationResult

@Keep
@Serializable
data class ModerationResponse(
    val id: String? = null,
    val model: String? = null,
    val results: List<ModerationResult?>? = null
) {}
