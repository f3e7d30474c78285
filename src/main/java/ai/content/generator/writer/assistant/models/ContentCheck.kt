/*
 * Serializable content check result whose allowed flag and disallowed categories string both
 * default to null.
 */
package ai.content.generator.writer.assistant.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ContentCheck(val isAllowed: Boolean? = null, val disAllowedCategories: String? = null) {}
