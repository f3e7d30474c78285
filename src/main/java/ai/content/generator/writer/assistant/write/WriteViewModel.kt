package ai.content.generator.writer.assistant.write

import ai.content.generator.writer.assistant.R
import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.ExampleQuestion
import unnamed.GenieError
import unnamed.WriteEmailGuideState
import unnamed.WriteExamplesFetcher
import unnamed.createStateJob
import unnamed.validateQuestion
import unnamed.DataStoreManager
import unnamed.ChatResponder
import unnamed.SyncedUserRepository
import unnamed.TemplateItem
import unnamed.SpeechEngine
import unnamed.TextTranslator

/**
 * Holds a Context for resolving strings, so the lint warning about leaked context is suppressed.
 */
@SuppressLint("StaticFieldLeak")
@HiltViewModel
class WriteViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    translationRepository: TextTranslator,
    tts: SpeechEngine,
    val userRepository: SyncedUserRepository,
    val openAIRepository: ChatResponder,
    private val dm: DataStoreManager
) : BaseViewModel() {

    var isBusy = false
    val inputText = MutableStateFlow("")
    private val selectedShare = MutableStateFlow<String?>(null)
    val isProcessing = MutableStateFlow(false)
    private val isPlaying = MutableStateFlow(false)
    val isScanning = MutableStateFlow(false)
    val isTranslationEnabled = MutableStateFlow(false)
    val isAnswerFocused = MutableStateFlow(false)
    /**
     * True while either scanning or playing. It drives the answer spinner's visibility.
     */
    val combinedState = combine(isScanning, isPlaying) { scanning, playing -> scanning || playing }

    /** The question, as the write screen's state binder sets a translated one (QuestionAnswerBinder). */
    fun updateQuestion(text: String) = setInputText(text)

    /** The answer, as the write screen's state binder sets a translated one (QuestionAnswerBinder). */
    fun updateAnswer(text: String) = setResultText(text)

    fun setResultText(a: String) {
        resultText.value = a
    }

    fun setTranslationEnabled(isEnabled: Boolean) {
        isTranslationEnabled.value = isEnabled
    }

    fun setInputText(q: String) {
        inputText.value = q
    }

    /** The question and the answer, under the names WriteFragmentClickListener gives them. */
    fun setQuestionText(q: String) = setInputText(q)

    fun setContentText(a: String) = setResultText(a)

    /**
     * The text-scanning flag (isTranslationEnabled, which the screen state reads as isTextScanning):
     * on while a scan runs or its image is shown, off when the preview closes.
     */
    fun setInputEnabled(enabled: Boolean) = setTranslationEnabled(enabled)

    /**
     * Must stay declared above uiState and secondaryState. Those combine calls read it during
     * construction and would see null if it came later.
     */
    val resultText = MutableStateFlow("")
    val isSpeechActive = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<GenieError?>(null)
    /**
     * Emits only after every one of the 13 sources has emitted once. The values, in this order, make
     * the screen's WriteFragmentState (createStateJob).
     */
    val uiState = combine(
        inputText,
        isSpeechActive,
        resultText,
        errorMessage,
        translationRepository.uiEvents,
        isPlaying,
        translationRepository.lastSavedItem,
        isAnswerFocused,
        isScanning,
        tts.speechState,
        dm.writeModeFlow,
        dm.writeStyleFlow,
        isTranslationEnabled
    ) { values -> createStateJob(values) }

    val secondaryState = combine(
        isSpeechActive,
        resultText,
        translationRepository.uiEvents,
        isAnswerFocused,
        isScanning,
        tts.speechState,
        tts.speechFlow
    ) { values -> values.toList() }

    val actionState = combine(
        isSpeechActive,
        inputText,
        translationRepository.uiEvents,
        isPlaying,
        tts.speechState,
        tts.speechFlow,
        isTranslationEnabled
    ) { values -> values.toList() }

    val selectedLanguages = MutableStateFlow<List<TemplateItem>>(emptyList())

    /**
     * Labels are resolved once, when the view model is built. The first three (recently,
     * optimization, write_now) start selected because index < 3, and the last two do not.
     */
    val uiFlow = combine(
        selectedShare,
        flowOf(
            listOf(
                R.string.recently,
                R.string.optimization,
                R.string.write_now,
                R.string.google_play,
                R.string.back
            ).mapIndexed { index, resId ->
                TemplateItem(context.getString(resId), isSelected = index < 3)
            }
        ),
        selectedLanguages
    ) { share, items, languages -> Triple(share, items, languages) }

    /**
     * Any change to the input clears the error. StateFlow also delivers its current value on
     * collect, so the error is cleared once at startup as well. Collection lasts as long as
     * viewModelScope.
     */
    init {
        viewModelScope.launch {
            inputText.collect { errorMessage.value = null }
        }
    }
    /**
     * Exposes the repository's flow as read-only, so callers cannot set the user through this
     * property.
     */
    val userFlow = userRepository.userState.asStateFlow()

    val dataStoreManager: DataStoreManager get() = dm

    /** True each time a created text has arrived (validateQuestion). */
    val responseFlow = MutableSharedFlow<Boolean>()

    /** Creates the text of the question: the request, its answer in resultText or its error. */
    suspend fun createContent() = validateQuestion(viewModelScope, this)

    /** The examples of the examples sheet, from Remote Config (collectWriteExamples). */
    val examples = MutableStateFlow<List<ExampleQuestion>>(emptyList())

    suspend fun collectWriteExamples() = WriteExamplesFetcher(this).fetch()

    private val emailGuideState = MutableStateFlow<WriteEmailGuideState>(WriteEmailGuideState.Idle)

    /** Where writing an email from the confirmation sheet stands. */
    val writeEmailGuideState: Flow<WriteEmailGuideState> get() = emailGuideState

    fun resetState() {
        emailGuideState.value = WriteEmailGuideState.Idle
    }
}
