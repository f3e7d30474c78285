package unnamed

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One entry of the AI server's moderation answer: whether the text was flagged, and the flag of
 * each category.
 */
@Keep
@Serializable
data class ModerationResult(
    val flagged: Boolean? = null,
    val categories: Map<String, Boolean>? = null
)
