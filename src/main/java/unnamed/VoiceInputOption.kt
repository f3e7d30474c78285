/*
 * One selectable voice-input language, with flags for how it is displayed.
 */
package unnamed

data class VoiceInputOption(
    val displayName: String,
    val languageCode: String,
    val isFavorite: Boolean,
    val isCurrentPreference: Boolean,
    val isDeviceLanguage: Boolean
)
