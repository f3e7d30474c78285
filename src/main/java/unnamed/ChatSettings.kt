package unnamed

/**
 * The chat settings sheet's state, read from DataStoreManager.flow.
 */
data class ChatSettings(val chatTextToSpeechEnabled: Boolean)
