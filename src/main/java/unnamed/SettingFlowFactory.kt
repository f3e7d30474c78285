package unnamed

import androidx.datastore.preferences.core.Preferences
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The map flows behind DataStoreManager's setting flows: each index reads one setting from the
 * store's data, and an unset setting reads as its default. Index 18 (the night mode) has no field;
 * DataStoreManager launches it in its scope at construction, which loads the store before the
 * first setting is asked for.
 */
object SettingFlowFactory {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> create(data: Flow<Preferences>, manager: DataStoreManager, index: Int): Flow<T> =
        data.map { preferences -> setting(preferences, manager, index) as T }

    private fun setting(preferences: Preferences, manager: DataStoreManager, index: Int): Any =
        with(manager) {
            when (index) {
                // An empty language means none is chosen: voice input then asks for one, and
                // text-to-speech falls back to the device language.
                0 -> preferences[googleVoiceLanguagePref] ?: ""
                1 -> preferences[textToSpeechLanguagePref] ?: ""
                2 -> preferences[infoContentTranslationPref] ?: false
                // TranslationSource.NONE: no translation service is chosen yet.
                3 -> preferences[translationServicePref] ?: "NONE"
                // Favourites are "||"-joined; empty means none.
                4 -> preferences[openAiTranslateFavoritesPref] ?: ""
                5 -> preferences[textToSpeechFavoritesPref] ?: ""
                6 -> preferences[voiceInputFavoritesPref] ?: ""
                // The write answer budget, and the write context: 14400 picks the 16k model, the
                // default 4000 the base model. The chat context is 16000 or 4000.
                7 -> preferences[writeAnswerTokensPref] ?: 2000
                8 -> preferences[writeMaxTokenPref] ?: 4000
                9 -> preferences[chatMaxTokensPref] ?: 4000
                10 -> preferences[onboardingPref] ?: false
                // The risk levels are sent as the requests' top_p; 1.0 is the API's own default.
                11 -> preferences[riskLevelWritePref] ?: 1.0f
                12 -> preferences[riskLevelChatPref] ?: 1.0f
                // A SortOrder name.
                13 -> preferences[sortPreferencePref] ?: "BY_NEWEST"
                14 -> preferences[pushNotificationsPref] ?: true
                // Without a stored app language, the device's language.
                15 -> preferences[appLanguagePref] ?: Locale.getDefault().language
                // Months to keep content; 0 keeps everything.
                16 -> preferences[storageMonthsPref] ?: 0
                17 -> preferences[shownNewVersionPref] ?: false
                // AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                18 -> preferences[userThemePref] ?: -1
                19 -> preferences[shownPromoOtherAppsPref] ?: false
                20 -> preferences[introductionShownPref] ?: false
                21 -> preferences[exampleTipShownPref] ?: false
                22 -> preferences[enableVoiceChatPref] ?: false
                23 -> preferences[enableAutoSendVoiceInputPref] ?: false
                24 -> preferences[confirmCreationPref] ?: false
                else -> throw IllegalArgumentException("No setting flow $index")
            }
        }
}
