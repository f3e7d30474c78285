package ai.content.generator.writer.assistant.settings

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import unnamed.DataStoreManager
import unnamed.GenieDao
import unnamed.SpeechEngine
import unnamed.TextTranslator

@SuppressLint("StaticFieldLeak")
class SettingsViewModel(
    val dm: DataStoreManager,
    val dao: GenieDao,
    val translationRepository: TextTranslator,
    tts: SpeechEngine,
    val context: Context?
) : ViewModel() {
    val themeFlow = dm.userThemePref

    val languageFlow = dm.textToSpeechLanguagePref

    init {
        // Runs once per ViewModel and is cancelled when the ViewModel is cleared.
        viewModelScope.launch { translationRepository.prepare() }
    }

    /**
     * Nothing is emitted until all twelve flows have emitted at least once; after that, any change
     * re-emits. List positions follow the argument order.
     */
    val combinedState = combine(
        translationRepository.loadingState,
        dm.openAiTranslateFavoritesPref,
        languageFlow,
        dm.voiceInputFavoritesPref,
        dm.chatMaxTokensPref,
        dm.riskLevelChatPref,
        dm.writeAnswerTokensPref,
        tts.loadingState,
        dm.sortPreferencePref,
        dm.infoContentTranslationPref,
        dm.exampleTipShownPref,
        dm.confirmCreationPref
    ) { list ->
        list.toList()
    }
}
