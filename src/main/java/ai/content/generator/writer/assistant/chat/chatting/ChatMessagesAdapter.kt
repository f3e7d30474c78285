package ai.content.generator.writer.assistant.chat.chatting

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.ItemChatDetailBinding
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import unnamed.GenieChat

/**
 * The exchanges of one chat (ItemChatDetailBinding rows): the question, then the answer, or a
 * loading indicator while it is fetched, with the time and the credits it cost.
 */
class ChatMessagesAdapter : ListAdapter<GenieChat, ChatMessagesAdapter.Holder>(diffCallback) {

    class Holder(val binding: ItemChatDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemChatDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val chat = getItem(position)
        val binding = holder.binding
        val context = binding.root.context
        val answer = chat.answer
        binding.questionText.text = chat.question.question
        binding.questionTimeText.text = time(chat.question.created)
        binding.loadingChatAnswer.isVisible = chat.isLoadingAnswer
        binding.genieChatLayout.isVisible = answer != null && !chat.isLoadingAnswer
        binding.answerText.text = answer?.answer.orEmpty()
        binding.answerTimeText.text = answer?.let { time(it.created) }.orEmpty()
        binding.creditsText.text = context.getString(R.string.chat_answer_credits, answer?.creditsUsed?.toString().orEmpty())
        binding.creditsText.isVisible = (answer?.creditsUsed ?: 0L) > 0L
    }

    private fun time(created: Long): String =
        DateUtils.getRelativeTimeSpanString(created, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<GenieChat>() {
            override fun areItemsTheSame(oldItem: GenieChat, newItem: GenieChat) =
                oldItem.question.created == newItem.question.created

            override fun areContentsTheSame(oldItem: GenieChat, newItem: GenieChat) = oldItem == newItem
        }
    }
}
