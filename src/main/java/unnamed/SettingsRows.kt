package unnamed

import ai.content.generator.writer.assistant.settings.SettingsViewModel
import android.speech.tts.Voice
import ai.content.generator.writer.assistant.R
import java.util.Locale

/**
 * The rows of the settings list from the twelve values SettingsViewModel.combinedState combines,
 * in its argument order. These are the rows WriteSuspendLambda's case 2 builds; nothing starts
 * that case, the settings screen uses this function.
 */
@Suppress("UNCHECKED_CAST")
fun SettingsViewModel.settingsRows(values: Array<*>): List<SettingsItem> {
    val context = context!!
    val languages = (values[0] as List<Language>).filter { it.languageCode != "en" }
    val translationService = when (TranslationSource.valueOf(values[1] as String)) {
        TranslationSource.GOOGLE_TRANSLATE -> context.getString(2132017431)
        TranslationSource.OPEN_AI -> context.getString(2132017618)
        else -> context.getString(2132017608)
    }
    val sortOrder = SortOrder.valueOf(values[6] as String)
    val appLanguage = values[11] as String
    return listOfNotNull(
        SettingItem(iconRes = 2131231163, type = SettingType.APP_LANGUAGE, sectionRes = 2132017194,
            value = appLanguage, subtitle = appLanguage),
        SettingItem(iconRes = 2131231146, titleRes = 2132017255, type = SettingType.CONFIRM_CREATE,
            sectionRes = 2132017205, isChecked = values[5] as Boolean),
        SettingItem(iconRes = 2131231150, titleRes = 2132017260, type = SettingType.STORAGE_DELETE_ALL_WRITING),
        SettingItem(iconRes = 2131231209, titleRes = 2132017817, type = SettingType.CHAT_VOICE,
            sectionRes = 2132017202, isChecked = values[9] as Boolean),
        SettingItem(iconRes = 2131231197, titleRes = 2132017819, type = SettingType.AUTO_SEND_VOICE_INPUT,
            isChecked = values[8] as Boolean),
        SettingItem(iconRes = 2131231150, titleRes = 2132017259, type = SettingType.STORAGE_DELETE_ALL_CHAT),
        SettingItem(iconRes = 2131231179, titleRes = 2132017719, type = SettingType.VOICE_INPUT,
            sectionRes = 2132017223, subtitle = Locale(values[4] as String, "").displayName),
        SettingItem(iconRes = 2131231207, titleRes = 2132017735, type = SettingType.TEXT_TO_SPEECH,
            subtitle = (values[7] as? Voice)?.locale?.displayName ?: ""),
        SettingItem(iconRes = 2131231206, titleRes = 2132017732, type = SettingType.TRANSLATION_SERVICE,
            sectionRes = 2132017726, subtitle = translationService),
        if (languages.isEmpty()) null else SettingItem(iconRes = 2131231154, titleRes = 2132017432,
            type = SettingType.GOOGLE_TRANSLATE_DOWNLOADS, subtitle = languages.joinToString(", ") { it.displayName }),
        SettingItem(iconRes = 2131231201, titleRes = 2132017693, type = SettingType.SORT_CONTENT_BY,
            sectionRes = 2132017203, subtitle = context.getString(SortOrderLabels.resIds[sortOrder.ordinal])),
        SettingItem(iconRes = 2131230956, type = SettingType.VERSION, sectionRes = 2132017446, value = "4.7.0"),
        SettingItem(iconRes = 2131231142, titleRes = 2132017616, type = SettingType.OPEN_AI_SERVERS),
        SettingItem(iconRes = 2131231145, titleRes = 2132017619, type = SettingType.USER_POLICY, sectionRes = 2132017636),
        SettingItem(iconRes = 2131231191, titleRes = 2132017639, type = SettingType.PRIVACY),
    )
}

/** The orders of the history list, stored by name (sortPreferencePref; FilterHistoryJob sorts by them). */
enum class SortOrder {
    BY_NEWEST,
    BY_OLDEST,
    BY_FAVORITE,
    BY_CHAT,
    BY_WRITE,
}

/** The label of each SortOrder, in its order. */
object SortOrderLabels {
    val resIds = intArrayOf(
        R.string.sort_by_newest,
        R.string.sort_by_oldest,
        R.string.sort_by_favorite,
        R.string.sort_by_chat,
        R.string.sort_by_write,
    )
}
