package ai.content.generator.writer.assistant.speech.input

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.DataStoreManager
import unnamed.SpeechEngine

/**
 * The context passed in is never stored, so this lint suppression covers no field here.
 */
@SuppressLint("StaticFieldLeak")
class VoiceInputViewModel(
    val dm: DataStoreManager,
    val tts: SpeechEngine,
    context: Context,
) : ViewModel() {

    private val partialText = MutableStateFlow(listOf<String>())

    init {
        // Launch a coroutine in viewModelScope when the ViewModel is created
        viewModelScope.launch {
            // This collection runs until viewModelScope is cancelled when the ViewModel is
            // cleared.
            dm.loadYourStateA().collect { state ->
                // Check if the state is different before emitting the UI
                // state to avoid unnecessary updates
                // Use a structural equality comparison (equality operator)
                if (state != partialText.value) {
                    partialText.update { state }
                }
            }
        }
    }

    /**
     * Nothing is emitted until all three flows have emitted once. partialText starts as an empty
     * list, so it never holds back the first value.
     */
    val uiState = combine(
        dm.voiceLanguage,
        dm.voiceSettings,
        partialText
    ) { state1, state2, state3 ->
        (state1 != null && state2 != null && state3 != null)
    }

}
