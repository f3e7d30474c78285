package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.ItemHistoryBinding
import ai.content.generator.writer.assistant.history.HistoryViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * The history list (HistoryFragment): the rows FilterHistoryJob builds, day headers, saved write
 * items and saved chats, with the search query highlighted. A tap on a write item goes to
 * [onItemClick] with its position; a tap on a chat hands the chat to the activity's
 * HistoryViewModel (job, which the chat detail screen reads) and opens the chat detail
 * destination; the star toggles the row's favourite flag in the database (ToggleFavoriteCoroutine).
 */
class HistoryAdapter(
    private val onItemClick: (HistoryItem, Int) -> Unit,
    private val onChatClick: ((ChatConversation, Int) -> Unit)? = null
) : RecyclerView.Adapter<HistoryAdapter.RowHolder>() {

    private var rows: List<ChatOrWriteItem> = emptyList()

    /** The rows as the view model emits them (FilterHistoryJob returns List<*>). */
    fun submitList(items: List<*>?) {
        rows = items.orEmpty().filterIsInstance<ChatOrWriteItem>()
        notifyDataSetChanged()
    }

    val currentList: List<ChatOrWriteItem> get() = rows

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position].isHeader) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) = holder.bind(rows[position])

    inner class RowHolder(private val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(row: ChatOrWriteItem) {
            val context = binding.root.context
            binding.headerText.isVisible = row.isHeader
            binding.historyCard.isVisible = !row.isHeader
            if (row.isHeader) {
                binding.headerText.text = formatDate(row.created, context, false)
                return
            }
            val query = row.searchQuery.takeIf { it.isNotBlank() }
            val item = row.historyItem
            val chat = row.chat
            if (item != null) {
                binding.typeIcon.setImageResource(R.drawable.ic_text_style)
                UiHelpers.highlightSearchText(binding.questionText, query, item.question.trim(), context)
                UiHelpers.highlightSearchText(binding.answerText, query, item.answer.trim(), context)
            } else if (chat != null) {
                binding.typeIcon.setImageResource(R.drawable.ic_chat)
                // The turn that matches the query, else the first one.
                val turn = chat.conversation.firstOrNull { turn ->
                    query != null && (turn.question.question.contains(query, true) || turn.answer?.answer?.contains(query, true) == true)
                } ?: chat.conversation.firstOrNull()
                // A chat the user named shows its name, unless a query picks a turn.
                val title = chat.name.takeIf { query == null } ?: turn?.question?.question?.trim().orEmpty()
                UiHelpers.highlightSearchText(binding.questionText, query, title, context)
                UiHelpers.highlightSearchText(binding.answerText, query, turn?.answer?.answer?.trim().orEmpty(), context)
            }
            binding.timeText.text = formatDate(row.created, context, true)
            binding.favoriteButton.setImageResource(
                if (row.isFavorite == true) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off
            )
            binding.favoriteButton.isActivated = row.isFavorite == true

            binding.historyCard.setOnClickListener {
                val position = bindingAdapterPosition
                if (item != null) {
                    onItemClick(item, position)
                } else if (chat != null) {
                    onChatClick?.invoke(chat, position) ?: openChat(chat)
                }
            }
            binding.favoriteButton.setOnClickListener {
                val viewModel = viewModel() ?: return@setOnClickListener
                viewModel.viewModelScope.launch { toggleFavorite(row, viewModel) }
            }
        }

        private fun fragment(): Fragment? =
            runCatching { FragmentManager.findFragment<Fragment>(itemView) }.getOrNull()

        private fun viewModel(): HistoryViewModel? =
            fragment()?.let { ViewModelProvider(it.requireActivity())[HistoryViewModel::class.java] }

        private fun openChat(chat: ChatConversation) {
            val fragment = fragment() ?: return
            viewModel()?.selectedChat = chat
            fragment.findNavController().navigate(R.id.chat_detail_destination)
        }
    }
}
