package ai.content.generator.writer.assistant.speech.output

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

@SuppressLint("StaticFieldLeak")
class TextToSpeechViewModel(
    val dm: DataStoreManager,
    val textToSpeech: SpeechEngine,
    private val context: Context,
) : ViewModel() {

    private val playbackState = MutableStateFlow(listOf<String>())

    init {
        // Launch a coroutine in viewModelScope when the ViewModel is created
        viewModelScope.launch {
            // This collection runs until viewModelScope is cancelled when the ViewModel is
            // cleared.
            dm.loadVoicesState().collect { state ->
                // Check if the state is different before emitting the UI
                // state to avoid unnecessary updates
                // Use a structural equality comparison (equality operator)
                if (state != playbackState.value) {
                    playbackState.update { state }
                }
            }
        }
    }

    /**
     * Nothing is emitted until all three flows have emitted once. playbackState starts as an empty
     * list, so only the other two can delay the first value.
     */
    val uiState = combine(
        dm.speechSettings,
        textToSpeech.engineState,
        playbackState
    ) { state1, state2, state3 ->
        (state1 != null && state2 != null && state3 != null)
    }
}
