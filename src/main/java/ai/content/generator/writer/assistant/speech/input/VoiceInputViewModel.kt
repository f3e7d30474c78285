package ai.content.generator.writer.assistant.speech.input

import android.annotation.SuppressLint
import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.DataStoreManager
import unnamed.SpeechEngine
import unnamed.VoiceInputStateLoader
import unnamed.VoiceInputUiState

/**
 * The context passed in is never stored, so this lint suppression covers no field here.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class VoiceInputViewModel @Inject constructor(
    val dm: DataStoreManager,
    val tts: SpeechEngine,
    @ApplicationContext context: Context,
) : ViewModel() {

    private val favorites = MutableStateFlow(listOf<String>())

    /** The store and the engine, as SelectedItemsUpdater and VoiceInputStateLoader name them. */
    val dataManager: DataStoreManager
        get() = dm

    val textToSpeech: SpeechEngine
        get() = tts

    /** The languages offered, as language tags (VoiceInputStateLoader). */
    val languages = MutableStateFlow(listOf<String>())

    init {
        // Launch a coroutine in viewModelScope when the ViewModel is created
        viewModelScope.launch {
            // This collection runs until viewModelScope is cancelled when the ViewModel is
            // cleared.
            dm.loadYourStateA().collect { state ->
                // Check if the state is different before emitting the UI
                // state to avoid unnecessary updates
                // Use a structural equality comparison (equality operator)
                if (state != favorites.value) {
                    favorites.update { state }
                }
            }
        }
        viewModelScope.launch { VoiceInputStateLoader(this@VoiceInputViewModel).loadState() }
    }

    /** Stores the language voice input starts in. */
    fun selectLanguage(languageCode: String) = dm.saveString(dm.googleVoiceLanguagePref, languageCode)

    /**
     * Nothing is emitted until all four flows have emitted once. favorites starts as an empty
     * list, so it never holds back the first value.
     */
    val uiState = combine(
        dm.voiceLanguage,
        dm.voiceSettings,
        favorites, languages
    ) { _, inputLanguage, favoriteTags, languageTags ->
        VoiceInputUiState(inputLanguage, favoriteTags, languageTags)
    }

}
