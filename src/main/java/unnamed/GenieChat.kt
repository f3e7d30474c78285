/*
 * Pairs a question with its optional answer and the user's picture URL; the loading flag and voice
 * label are never serialized.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class GenieChat(
    val question: ChatQuestion,
    val answer: ChatAnswer? = null,
    val userPictureUrl: String = SyncedUserRepository.userStore.value?.profilePictureUrl ?: "",
    @Transient
    val isLoadingAnswer: Boolean = false,
    @Transient
    val currentTtsVoiceLabel: String = "",
)
