package ai.content.generator.writer.assistant.chat.chatting

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import unnamed.ChatConversation
import unnamed.ChatResponder
import unnamed.CreditCheck
import unnamed.DataStoreManager
import unnamed.GenieChat
import unnamed.GenieDao
import unnamed.GenieError
import unnamed.SpeechEngine
import unnamed.SyncedUserRepository
import unnamed.TokenUtils
import unnamed.TranslationType
import unnamed.WriteSuspendLambda
import unnamed.creditCheck
import unnamed.sendChat

/**
 * The state of one chat conversation (ChattingFragment): its exchanges, the request in flight, the
 * error of the last request and the speech of the last answer. The members are the ones the chat
 * callers use (ChatSendContinuation, SaveConversationCoroutine, ChatItemStateMapper,
 * ChattingFragmentHandler, MultiActionHandler case 0, SettingsLoader, ChatAnswerAdapter).
 */
@HiltViewModel
class ChattingViewModel @Inject constructor(
    /** The AI request path (OpenAIRepository). */
    val openAIRepository: ChatResponder,
    /** The chat settings (temperature, voice chat, favourite hint). */
    val dataManager: DataStoreManager,
    /** Conversation storage, shared with History. */
    val tempDao: GenieDao,
    val textToSpeechRepository: SpeechEngine,
    @ApplicationContext val context: Context,
) : ViewModel() {

    /** The exchanges shown, oldest first; the last one may still wait for its answer. */
    val messages = MutableStateFlow<List<GenieChat>>(emptyList())

    /** The exchanges under the name SaveConversationCoroutine loads a reopened conversation into. */
    val answers get() = messages

    /** Guards every write of [messages] and [answers]. */
    val messagesLock = Mutex()

    /** The created time of the answer being fetched, or null. */
    val selectedMessage = MutableStateFlow<Long?>(null)

    /**
     * The exchanges as the rows show them: WriteSuspendLambda case 0 maps them with the speech
     * state, the user, the answer being fetched and the voice (ChatItemStateMapper).
     */
    @Suppress("UNCHECKED_CAST")
    val rows: Flow<List<GenieChat>> = combineTransform(
        messages, textToSpeechRepository.state, SyncedUserRepository.userState, selectedMessage, textToSpeechRepository.speechFlow
    ) { values: Array<Any?> ->
        (WriteSuspendLambda(null, this@ChattingViewModel, 0) as suspend FlowCollector<List<GenieChat>>.(Array<Any?>) -> Unit)(this, values)
    }

    /** The error of the last request, shown for a moment. */
    val errorMessage = MutableStateFlow<GenieError?>(null)

    /** True from an answer's arrival until it has been read aloud (or at once without voice chat). */
    val isSpeaking = MutableStateFlow(false)

    /** The text in the question field. */
    val inputText = MutableStateFlow("")

    @JvmField
    val inputFocused = MutableStateFlow(false)

    /** True while a question is being answered. */
    val isProcessing = MutableStateFlow(false)

    /** True for a while after an answer when the favourite hint is enabled. */
    val showFavorite = MutableStateFlow(false)

    /** Answers already read aloud (ChatAnswerAdapter). */
    val spokenAnswers = mutableSetOf<Long>()

    /** ChatItemStateMapper's name for [spokenAnswers]: an answer read aloud once is not started again. */
    val selectedItems get() = spokenAnswers

    /** The stored conversation this chat continues, or null for a new one. */
    var pendingChat: ChatConversation? = null

    /** Set once a conversation has been loaded (SaveConversationCoroutine). */
    var pendingSpeech: Boolean = false

    /**
     * Sends [prompt] with the previous exchange as context; a blank question is not sent, and a
     * question is not sent while another is being answered.
     */
    fun send(prompt: String): Boolean {
        val question = prompt.trim()
        if (question.isBlank() || isProcessing.value) return false
        isProcessing.value = true
        inputText.value = ""
        viewModelScope.launch {
            try {
                sendChat(this, question, this@ChattingViewModel)
            } finally {
                isProcessing.value = false
            }
        }
        return true
    }

    /**
     * What answering [question] costs against the balance (the write tab's rule, creditCheck): the
     * question with the last exchange as context, and the reply's cap (ChatResponder's: 8000 tokens
     * on the long chat budget, else 2000).
     */
    suspend fun checkCredits(question: String): CreditCheck {
        val last = messages.value.lastOrNull()
        val context = TokenUtils.countTokens(last?.question?.question.orEmpty() + last?.answer?.answer.orEmpty() + question)
        return creditCheck(context + if (dataManager.proEnabledFlow.first()) 8000 else 2000)
    }

    /** Starts a new conversation. */
    fun newConversation() {
        pendingChat = null
        pendingSpeech = false
        messages.value = emptyList()
    }

    /** Reads the last answer aloud when voice chat is on, and clears [isSpeaking] when done. */
    suspend fun speakingLoop() {
        val last = messages.value.lastOrNull()?.answer
        if (last != null && last.answer.isNotBlank() && dataManager.enabledFlow.first() &&
            textToSpeechRepository.isAvailable()
        ) {
            textToSpeechRepository.speak(last.answer, TranslationType.CHAT_ANSWER, last.created)
            spokenAnswers.add(last.created)
            while (textToSpeechRepository.isSpeaking()) delay(200)
        }
        isSpeaking.value = false
    }

    /** Shows the favourite hint for a few seconds. */
    suspend fun showFavoriteState() {
        showFavorite.value = true
        delay(3000)
        showFavorite.value = false
    }

    /** Keeps the answer count of the conversation in [pendingChat] after it is saved. */
    suspend fun currentConversation(): ChatConversation? {
        val created = pendingChat?.created ?: messages.value.firstOrNull()?.question?.created?.minus(10) ?: return null
        return tempDao.select(created).first()
    }
}
