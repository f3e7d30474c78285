/*
 * Shows one saved conversation: the chat that the activity-scoped HistoryViewModel holds as
 * selectedChat, read once when the view is created. onViewCreated fills the list adapter with its
 * messages, totals the credits its answers report, shows the creation date and wires the scroll,
 * back and share buttons. Later changes to selectedChat do not appear until the view is rebuilt.
 * Speech from the injected SpeechEngine is stopped when the view is destroyed, before the base
 * class tears it down.
 */
package ai.content.generator.writer.assistant.chat.detail

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.history.HistoryViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BindingClickListener
import unnamed.ChatFragmentBase
import unnamed.ChatHistoryAdapter
import unnamed.FragmentChatDetailBinding
import unnamed.FragmentClickListener
import unnamed.LazyValueFactory
import unnamed.SpeechEngine
import unnamed.formatDate
import unnamed.setupScrollButtons
import unnamed.viewBinding

@AndroidEntryPoint(ChatFragmentBase::class)
class ChatDetailFragment: Hilt_ChatDetailFragment(2131558456, 3) {
    @Inject
    lateinit var textToSpeechRepository: SpeechEngine

    private val binding by viewBinding(FragmentChatDetailBinding::bind)
    override val logTag = "ChatDetailFragment"
    /**
     * activityViewModels shares the instance with the screen that set selectedChat; a
     * fragment-scoped model would be a new instance without that selection.
     */
    private val viewModel: HistoryViewModel by activityViewModels()

    private val adapter by lazy(LazyValueFactory(this, 3))

    override fun onDestroyView() {
        // Stops speech before the views go away, so audio for this chat does not outlive its
        // screen.
        textToSpeechRepository.stop()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter as ChatHistoryAdapter
        (adapter as ChatHistoryAdapter).submitList(viewModel.selectedChat?.conversation)

        // Credits used by every answer of the conversation that reports them
        val creditsUsed = viewModel.selectedChat?.conversation?.mapNotNull { it.answer?.creditsUsed }.orEmpty()
        // Example: answers reporting 3 and 5 credits plus one reporting none give "8". With no
        // reports the list is empty, the sum is 0, and both the text and the icon are hidden.
        val st = creditsUsed.sum().toString()
        binding.creditsText.text = st
        binding.creditsText.visibility = if (creditsUsed.isNotEmpty()) View.VISIBLE else View.GONE
        binding.creditsIcon.visibility = if (creditsUsed.isEmpty()) View.GONE else View.VISIBLE

        val date = getString(
            R.string.chat_detail_date,
            formatDate(viewModel.selectedChat?.created, requireContext(), true)
        )
        binding.dateText.text = date
        with(binding) {
            setupScrollButtons(viewLifecycleOwner, recyclerView, scrollUpButton.root, scrollDownButton.root)
        }
        val requestListener = FragmentClickListener(this, 2)
        binding.backButton.setOnClickListener(requestListener)
        binding.shareButton.setOnClickListener(BindingClickListener(7, binding, this))
    }
}
