package unnamed

/**
 * The kind of a settings row. The order is the one SettingsClickHandler's row taps switch on (by
 * ordinal); the rows WriteSuspendLambda builds name it SettingType.
 */
enum class SettingsType {
    STORAGE_MONTHS,
    STORAGE_DELETE_ALL_CHAT,
    STORAGE_DELETE_ALL_WRITING,
    VERSION,
    PRIVACY,
    CREDITS,
    GOOGLE_TRANSLATE_DOWNLOADS,
    TRANSLATION_SERVICE,
    CONTENT_LENGTH,
    APP_LANGUAGE,
    VOICE_INPUT,
    TEXT_TO_SPEECH,
    CONFIRM_CREATE,
    CHAT_VOICE,
    AUTO_SEND_VOICE_INPUT,
    OPEN_AI_SERVERS,
    USER_POLICY,
    SORT_CONTENT_BY,
    PUSH_NOTIFICATIONS,
    SELECT_MODEL,
    DEFAULT_SUBTITLE,
    CHAT_BACKGROUND,
}

typealias SettingType = SettingsType

/**
 * A settings row under the names WriteSuspendLambda builds them with: the section title
 * [sectionRes] goes above the row, [value] is its string title.
 */
fun SettingItem(
    iconRes: Int,
    titleRes: Int? = null,
    type: SettingsType,
    sectionRes: Int? = null,
    value: String? = null,
    subtitle: String? = null,
    isChecked: Boolean = true
) = SettingsItem(iconRes, titleRes, type, sectionRes, value, subtitle, isChecked)
