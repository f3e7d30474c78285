package ai.content.generator.writer.assistant.chat.chatting

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.FragmentChattingBinding
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ChatAnswerAdapter
import unnamed.ChatConversation
import unnamed.ChatSettingsFragment
import unnamed.CreditsTooLowFragment
import unnamed.ChattingFragmentHandler
import unnamed.GenieError
import unnamed.TranslationType
import unnamed.ChatFragmentBase
import unnamed.DataStoreManager
import unnamed.JsonConfig
import unnamed.MultiActionHandler
import unnamed.NavigationHelper
import unnamed.SpeechEngine
import unnamed.SyncedUserRepository
import unnamed.collectWithViewLifecycle
import unnamed.saveConversation
import unnamed.viewBinding

/**
 * One conversation: the user types a question and sends it; the answer appears under it, the
 * credits it cost are charged (ChatResponder) and the conversation is saved (GenieDao), so it shows
 * in History and is continued by the next question. Opened with "chatConversationKey" (a
 * ChatConversation as JSON) it shows that saved chat and continues it.
 */
@AndroidEntryPoint(ChatFragmentBase::class)
class ChattingFragment : Hilt_ChattingFragment(R.layout.fragment_chatting, 0) {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var textToSpeechRepository: SpeechEngine

    /**
     * Kept by the back-stack entry of this chat's own destination (the parent ChatFragment's, whose
     * tag is the entry's id), not whichever is on top when first read, so the conversation outlives
     * this view and a trip to another tab.
     */
    val viewModel: ChattingViewModel by viewModels(
        { findNavController().currentBackStack.value.last { it.id == requireParentFragment().tag } },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    private val binding by viewBinding(FragmentChattingBinding::bind)

    val adapter by lazy { ChatAnswerAdapter(this, viewModel) }

    /** Whether the chat options overlay shows; ClickDispatcher kind 5 toggles it. No layout has the overlay yet. */
    var overlayVisible = false

    override val logTag: String get() = "ChattingFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            arguments?.getString(CHAT_CONVERSATION_KEY)?.let { encoded ->
                openConversation(JsonConfig.json.decodeFromString(ChatConversation.serializer(), encoded))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (pendingScroll in 0 until adapter.itemCount && view != null) {
                    binding.recyclerView.scrollToPosition(pendingScroll)
                    pendingScroll = -1
                }
            }
        })
        binding.questionInput.setText(viewModel.inputText.value)
        val inputChanged = ChattingFragmentHandler(this, 3)
        binding.questionInput.doAfterTextChanged { inputChanged(it?.toString().orEmpty()) }
        val inputFocused = MultiActionHandler(this, 0)
        binding.questionInput.setOnFocusChangeListener { input, focused -> inputFocused(input, focused) }
        binding.questionInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) { send(); true } else false
        }
        binding.sendButton.setOnClickListener { send() }
        binding.infoButton.setOnClickListener { showInfo() }
        binding.settingsButton.setOnClickListener {
            ChatSettingsFragment().show(childFragmentManager, "ChatSettingsFragment")
        }

        // The callbacks of ChattingFragmentHandler: 5 submits the rows and scrolls to a new item
        // or a newly arrived answer, 1 shows a request's error.
        val submitList = ChattingFragmentHandler(this, 5)
        val showGenieError = ChattingFragmentHandler(this, 1)
        collectWithViewLifecycle(viewModel.rows) { submitList(it) }
        collectWithViewLifecycle(viewModel.errorMessage) { error ->
            if (error != null) showGenieError(error) else binding.errorText.isVisible = false
        }
        collectWithViewLifecycle(viewModel.isProcessing) { processing ->
            binding.sendButton.isEnabled = !processing
        }
        collectWithViewLifecycle(viewModel.inputText) { text ->
            if (binding.questionInput.text.toString() != text) binding.questionInput.setText(text)
        }
    }

    /**
     * Sends [question] behind the write tab's credit gate (CreditCheckContinuation): without a user
     * the account opens; when it costs more credits than the balance the credits-too-low sheet shows
     * and nothing is sent. A blank question is not sent.
     */
    private fun send(question: String = binding.questionInput.text.toString()) {
        if (question.isBlank() || viewModel.isProcessing.value) return
        if (SyncedUserRepository.userStore.value == null) {
            NavigationHelper.navigateTo(this, R.id.loginFragment, false, null, null, 14)
            return
        }
        launchSafely {
            val check = viewModel.checkCredits(question)
            if (check.userHasEnoughCredits) viewModel.send(question)
            else CreditsTooLowFragment.newInstance(check.currentBalance, check.requiredBalance).show(childFragmentManager, "CreditsTooLowFragment")
        }
    }

    /** Shows a failed request's error (policy refusal, network) above the question field. */
    fun showError(error: GenieError) {
        binding.errorText.text = error.msg
        binding.errorText.isVisible = true
    }

    /** Reads the last answer aloud, or stops reading when speech is going on. */
    fun onSpeakClick() {
        if (textToSpeechRepository.isSpeaking()) {
            resetSpeechState()
            return
        }
        val answer = viewModel.messages.value.lastOrNull()?.answer ?: return
        if (answer.answer.isBlank()) return
        textToSpeechRepository.speak(answer.answer, TranslationType.CHAT_ANSWER, answer.created)
        viewModel.spokenAnswers.add(answer.created)
    }

    /** The question field's info button: what the chat can do (InfoDialog). */
    fun showInfo() = ChattingFragmentHandler(this, 2)(null)

    /** The item to scroll to once the list holds it (the list is diffed off the main thread). */
    private var pendingScroll = -1

    fun scrollToMessage(position: Int) {
        if (position < 0 || view == null) return
        if (position < adapter.itemCount) {
            binding.recyclerView.scrollToPosition(position)
        } else {
            pendingScroll = position
        }
    }

    /** Shows a stored conversation, unless this chat has one loaded already; the next question continues it. */
    fun openConversation(conversation: ChatConversation) {
        lifecycleScope.launch { saveConversation(viewModel, conversation) }
    }

    /** Starts a new conversation. */
    fun newConversation() {
        viewModel.newConversation()
    }

    /** Voice input's result: the recognised text becomes the question and is sent. */
    fun startSpeechRecognition(result: String) {
        viewModel.inputText.value = result
        send(result)
    }

    /** Stops reading an answer aloud. */
    fun resetSpeechState() {
        textToSpeechRepository.stop()
        viewModel.isSpeaking.value = false
    }

    fun setListening(listening: Boolean) {
        binding.questionInput.isEnabled = !listening
    }

    fun launchSafely(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { block() }.onFailure { unnamed.Logs.recordException(it) }
        }
    }

    companion object {
        const val CHAT_CONVERSATION_KEY = "chatConversationKey"
    }
}
