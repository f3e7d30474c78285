/*
 * Describes one language of a TranslationSource with download, selection, favorite and
 * device-language flags; isSelected and service override at4 members.
 */
package unnamed

data class LanguageState(
    val displayName: String,
    val languageCode: String,
    val isDownloaded: Boolean = false,
    override val isSelected: Boolean = false,
    val isFavorite: Boolean = false,
    val isDeviceLanguage: Boolean,
    val icon: Int? = null,
    override val service: TranslationSource
) : at4 {
    /**
     * Replaces the generated toString, labelled TranslationLanguageInfoPlus, listing all eight
     * properties in declaration order.
     */
    override fun toString(): String {
        return "TranslationLanguageInfoPlus(displayName=$displayName, languageCode=$languageCode, isDownloaded=$isDownloaded, isSelected=$isSelected, isFavorite=$isFavorite, isDeviceLanguage=$isDeviceLanguage, icon=$icon, service=$service)"
    }
}
