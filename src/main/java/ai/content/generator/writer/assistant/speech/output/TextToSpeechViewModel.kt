package ai.content.generator.writer.assistant.speech.output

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
import unnamed.TextToSpeechOption
import unnamed.TextToSpeechUiState
import unnamed.VoicesLoader

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class TextToSpeechViewModel @Inject constructor(
    val dm: DataStoreManager,
    val textToSpeech: SpeechEngine,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private val favorites = MutableStateFlow(listOf<String>())

    /** The store, as ToggleSpeechLanguage names it. */
    val dataManager: DataStoreManager
        get() = dm

    /** The engine's languages with their voices (VoicesLoader), the saved and device ones last. */
    val voices = MutableStateFlow(listOf<TextToSpeechOption>())

    init {
        // Launch a coroutine in viewModelScope when the ViewModel is created
        viewModelScope.launch {
            // This collection runs until viewModelScope is cancelled when the ViewModel is
            // cleared.
            dm.loadVoicesState().collect { state ->
                // Check if the state is different before emitting the UI
                // state to avoid unnecessary updates
                // Use a structural equality comparison (equality operator)
                if (state != favorites.value) {
                    favorites.update { state }
                }
            }
        }
        // The engine's order depends on the saved language, so the voices load again when it
        // changes.
        viewModelScope.launch {
            dm.speechSettings.collect { VoicesLoader(this@TextToSpeechViewModel).load() }
        }
    }

    /**
     * Nothing is emitted until all four flows have emitted once. favorites starts as an empty
     * list, so only the other two can delay the first value.
     */
    val uiState = combine(
        dm.speechSettings,
        textToSpeech.engineState,
        favorites, voices
    ) { language, voice, favoriteTags, options ->
        TextToSpeechUiState(language, voice, favoriteTags, options)
    }
}
