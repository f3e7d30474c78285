/*
 * Holds one question's text and its creation time, serializable by kotlinx.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ChatQuestion(val created: Long, val question: String)
