package unnamed

/**
 * A language to translate into, as the translate sheet, the settings and the translation states
 * name it: its display name and its ISO 639-1 code ("es"). isDownloaded tells whether its
 * on-device model is on the device; isCustom marks a language the user picked.
 */
data class Language(
    override val displayName: String,
    val languageCode: String,
    val isDownloaded: Boolean = false,
    val isCustom: Boolean = false
) : NamedEntry {
    /** The display name, as the settings' language picker joins them. */
    val name: String get() = displayName
}
