/*
 * Exposes the stored theme and the settings row list to SettingsFragment. On creation it starts a
 * collector in viewModelScope, which is cancelled when the view model is cleared. combinedState
 * merges twelve flows into one list of SettingsItem built by WriteSuspendLambda.
 */
package ai.content.generator.writer.assistant.settings

import android.annotation.SuppressLint
import android.content.Context

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch

import unnamed.DataStoreManager
import unnamed.GenieDao
import unnamed.SettingsCollectLambda
import unnamed.SpeechEngine
import unnamed.TextTranslator
import unnamed.SettingsItem
import unnamed.WriteSuspendLambda

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class SettingsViewModel @Inject constructor(
    val dm: DataStoreManager,
    val dao: GenieDao,
    val translationRepository: TextTranslator,
    tts: SpeechEngine,
    @ApplicationContext val context: Context
) : ViewModel() {
    val themeFlow = dm.nightModePref

    // WriteSuspendLambda case 2 reads this position as the storage months.
    val storageMonthsFlow = dm.storageMonthsFlow

    init {
        viewModelScope.launch(block = SettingsCollectLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    val combinedState = combineTransform(
        translationRepository.loadingState,
        dm.translationServiceFlow,
        storageMonthsFlow,
        dm.writeAnswerTokensFlow,
        dm.googleVoiceLanguageFlow,
        dm.settingFlow24,
        dm.sortPreferenceFlow,
        tts.loadingState,
        dm.enableAutoSendVoiceInputFlow,
        dm.enableVoiceChatFlow,
        dm.pushNotificationsFlow,
        dm.appLanguageFlow,
        // The rows (WriteSuspendLambda case 2)
        transform = WriteSuspendLambda(null, this, 2) as suspend FlowCollector<List<SettingsItem>>.(Array<Any?>) -> Unit
    )
}
