package unnamed

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The app's one text-to-speech engine, over Android's TextToSpeech. GenieApp creates the system
 * engine at start (`engine = TextToSpeech(context, initListener)`); until initListener reports,
 * the state is Starting. After a successful start the voice follows the stored text-to-speech
 * language (TtsVoiceLookup), and speak hands each text to the system engine (SpeakCoroutine),
 * whose utterance callbacks move the state through Speaking to Done, or to ErrorResult. A Done or
 * ErrorResult state expires to Ready a second later.
 *
 * Callers know it as TextToSpeechEngine, TextToSpeechRepository, ChatDetailViewModel, TtsManager
 * and ttsManager; its state and voice flows go by several names, listed below.
 */
class SpeechEngine(
    val dataStoreManager: DataStoreManager,
    val context: Context
) {
    /** The store, as TtsVoiceLookup names it. */
    val preferences: DataStoreManager
        get() = dataStoreManager

    /** The system engine; null until GenieApp creates it. */
    var engine: TextToSpeech? = null

    /** The system engine under the names the helpers use. */
    val textToSpeech: TextToSpeech?
        get() = engine

    val tts: TextToSpeech?
        get() = engine

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val resultState = MutableStateFlow<TextToSpeechState>(Starting)

    private val selectedVoice = MutableStateFlow<Voice?>(null)

    /** The speech state (EditRailView, WriteDetailFragment). */
    val state: StateFlow<TextToSpeechState> = resultState.asStateFlow()

    /** The speech state (WriteViewModel). */
    val speechState: StateFlow<TextToSpeechState>
        get() = state

    /** The voice the engine speaks with, null until one is known (WriteViewModel). */
    val speechFlow: StateFlow<Voice?> = selectedVoice.asStateFlow()

    /** The same voice (SettingsViewModel's voice row). */
    val loadingState: StateFlow<Voice?>
        get() = speechFlow

    /** The same voice (TextToSpeechViewModel). */
    val engineState: StateFlow<Voice?>
        get() = speechFlow

    val events = SpeechEvents(::onEvent)

    private var initStatus: Int? = null

    // The utterance being spoken, as SpeakCoroutine sets it before handing the text over.
    private var utteranceCount = 0
    private var currentUtteranceId = ""
    private var currentText = ""
    private var currentMessageId: Long? = null
    private var currentCaller: TranslationType? = null

    /**
     * Reports the system engine's start. On success the voice is looked up for the stored language,
     * again whenever that language changes, and read back half a second later.
     */
    val initListener = TextToSpeech.OnInitListener { status ->
        initStatus = status
        if (status != TextToSpeech.SUCCESS) {
            Logs.logError(Throwable("TextToSpeechInitFailed: $status"))
            resultState.value = Failure
            return@OnInitListener
        }
        resultState.update { if (it == Starting) Ready else it }
        scope.launch {
            dataStoreManager.textToSpeechLanguage.distinctUntilChanged().collectLatest {
                TtsVoiceLookup(this@SpeechEngine).invoke(this)
                selectedVoice.value = engine?.voice ?: selectedVoice.value
                delayedEmit(this@SpeechEngine)
            }
        }
    }

    private val utteranceListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
            if (utteranceId == currentUtteranceId) {
                resultState.value = Speaking(currentCaller, currentText, currentMessageId)
            }
        }

        override fun onDone(utteranceId: String?) {
            if (utteranceId == currentUtteranceId) {
                resultState.value = Done(currentCaller, currentMessageId)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) {
            if (utteranceId == currentUtteranceId) {
                resultState.value = ErrorResult(currentCaller, getLocaleLanguage())
            }
        }

        // QUEUE_FLUSH and stop() end the utterance early; it counts as done.
        override fun onStop(utteranceId: String?, interrupted: Boolean) {
            if (utteranceId == currentUtteranceId) {
                resultState.value = Done(currentCaller, currentMessageId)
            }
        }
    }

    init {
        // A finished or failed utterance keeps its state a second, then the engine is Ready; a new
        // state within that second cancels the wait.
        scope.launch {
            resultState.collectLatest {
                when (it) {
                    is Done -> emitAfterDelay()
                    is ErrorResult -> delayedSignal(this@SpeechEngine)
                    else -> Unit
                }
            }
        }
    }

    private fun onEvent(event: SpeechEvent) {
        when (event) {
            DelayedEvent -> engine?.voice?.let { selectedVoice.value = it }
            DelayElapsed -> resultState.update { if (it is Done || it is ErrorResult) Ready else it }
        }
    }

    /** The engine reported a successful start (ChatSettingsFragment, SettingsClickHandler). */
    fun isAvailable(): Boolean = initStatus == TextToSpeech.SUCCESS

    /** A system engine was created, so the speech rail item may show (EditRailView). */
    fun isTextToSpeechSupported(): Boolean = engine != null

    fun isSpeaking(): Boolean = state.value is Speaking

    /**
     * Speaks text in place of anything still playing. caller and id name the asker in the speech
     * states; a voice, when given, is applied first. Returns at once.
     */
    fun speak(text: String, caller: TranslationType? = null, id: Long? = null, voice: Voice? = null) {
        scope.launch { unnamed.speak(this@SpeechEngine, voice, text, id, caller) }
    }

    /** Stops speaking; an utterance cut short counts as done. */
    fun stop() {
        engine?.stop()
        resultState.update { if (it is Speaking) Done(it.caller, it.chatItemId) else it }
    }

    /** ClickDispatcher's name for stop. */
    fun stopSpeech() = stop()

    /** Sets the system engine's voice; true when it accepted it. */
    fun applyVoice(voice: Voice): Boolean {
        val applied = engine?.setVoice(voice) == TextToSpeech.SUCCESS
        if (applied) {
            selectedVoice.value = voice
        }
        return applied
    }

    fun getSelectedVoice(): StateFlow<Voice?> = speechFlow

    fun getResultState(): MutableStateFlow<TextToSpeechState> = resultState

    /** The language of the voice in use, shown when speaking fails. */
    fun getLocaleLanguage(): String =
        (selectedVoice.value?.locale ?: engine?.voice?.locale ?: Locale.getDefault()).displayName

    /** Starts a new utterance of text; its id and caller are set next. */
    fun setText(text: String) {
        currentText = text
        currentMessageId = null
        currentUtteranceId = "utterance-${++utteranceCount}"
    }

    fun setMessageId(id: Long) {
        currentMessageId = id
    }

    fun setTranslationCallback(callback: TranslationType?) {
        currentCaller = callback
    }

    fun getUtteranceListener(): UtteranceProgressListener = utteranceListener

    fun getUtteranceId(): String = currentUtteranceId

    /**
     * The engine's voices as options, one per language tag, languages in the order of
     * availableLanguages (the stored and the device language last); each option's voices sorted
     * by name and labelled with it.
     */
    suspend fun loadVoices(): List<TextToSpeechOption> {
        val voices = tts?.voices.orEmpty()
        return availableLanguages().flatMap { language ->
            voices.filter { it.locale.language == language.language }
                .groupBy { it.locale.toLanguageTag() }
                .map { (languageTag, tagVoices) ->
                    val sorted = tagVoices.sortedBy { it.name }
                    TextToSpeechOption(
                        displayName = Locale.forLanguageTag(languageTag).displayName,
                        languageTag = languageTag,
                        voices = sorted,
                        voicesLabels = sorted.map { it.name }
                    )
                }
        }
    }
}
