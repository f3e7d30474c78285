package ai.content.generator.writer.assistant.chat

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment
import ai.content.generator.writer.assistant.databinding.FragmentChatBinding
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ChatConversation
import unnamed.ChatFragmentBase
import unnamed.ClickDispatcher
import unnamed.LambdaDispatcher
import unnamed.ListOwner
import unnamed.DataStoreCheckContinuation
import unnamed.launchOnViewLifecycle
import androidx.navigation.fragment.findNavController
import unnamed.DataStoreManager
import unnamed.collectWithViewLifecycle
import unnamed.viewBinding

/**
 * The chat tab (chat_destination, the default start): the recent conversations, each of which
 * reopens that chat, a "new chat" button, and the conversation itself (ChattingFragment, a child).
 * Arguments given to this destination ("chatConversationKey") go on to the conversation.
 */
@AndroidEntryPoint(ChatFragmentBase::class)
class ChatFragment : Hilt_ChatFragment(R.layout.fragment_chat, 1) {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    val viewModel: ChatViewModel by viewModels()

    private val binding by viewBinding(FragmentChatBinding::bind)

    override val logTag: String get() = "ChatFragment"

    /** The conversation shown under the recent chats. */
    val chattingFragment: ChattingFragment
        get() = childFragmentManager.findFragmentById(R.id.chattingContainer) as ChattingFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.chattingContainer) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.chattingContainer, ChattingFragment().apply { arguments = this@ChatFragment.arguments })
                .commitNow()
        }
        binding.newChatButton.setOnClickListener { chattingFragment.newConversation() }
        collectWithViewLifecycle(viewModel.conversations) { showRecentChats(it) }
        // The introduction is shown once, from the chat tab, when the graph holds it.
        if (findNavController().graph.findNode(INTRODUCTION_DIALOG) != null) {
            launchOnViewLifecycle { DataStoreCheckContinuation(this@ChatFragment).check() }
        }
    }

    companion object {
        /** The introduction dialog's destination (DataStoreCheckContinuation). */
        const val INTRODUCTION_DIALOG = R.id.introduction_destination
    }

    /** A row, titled with the chat's name or else its first question, reopens it to continue it (ClickDispatcher case 2, LambdaDispatcher case 1). */
    private fun showRecentChats(conversations: List<ChatConversation>) {
        val list = binding.recentChats
        list.removeAllViews()
        val owner = ListOwner(LambdaDispatcher(this, 1))
        conversations.forEach { conversation ->
            val row = TextView(requireContext())
            row.text = conversation.name ?: conversation.conversation.firstOrNull()?.question?.question.orEmpty()
            row.setPadding(24, 12, 24, 12)
            row.setOnClickListener(ClickDispatcher(2, owner, conversation))
            list.addView(row)
        }
        binding.recentChatsLayout.isVisible = conversations.isNotEmpty()
        binding.recentChatsScroll.isVisible = conversations.isNotEmpty()
    }
}
