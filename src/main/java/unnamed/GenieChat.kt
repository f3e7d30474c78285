package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Transient fields are never serialized; decoding always restores their defaults.
 */
@Serializable
data class GenieChat(
    val question: ChatQuestion,
    val answer: ChatAnswer? = null,
    // Until SyncedUserRepository compiles (Firebase Auth and Realtime Database stand-ins), the
    // default is empty; it is meant to be SyncedUserRepository.userStore.value?.profilePictureUrl ?: "".
    val userPictureUrl: String = "",
    @Transient
    val isLoadingAnswer: Boolean = false,
    @Transient
    val currentTtsVoiceLabel: String = "",
)
