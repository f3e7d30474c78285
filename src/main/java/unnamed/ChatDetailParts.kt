package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.chat.detail.ChatDetailFragment
import ai.content.generator.writer.assistant.global.EditRailView
import ai.content.generator.writer.assistant.global.GenieApp
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load

// The pieces of a saved chat's screen (ChatDetailFragment, ChatHistoryAdapter) that its callers
// name, and the listeners of its rows.

/** The chat rows' binding (layout/item_chat_detail). */
typealias ItemChatDetailBinding = ai.content.generator.writer.assistant.databinding.ItemChatDetailBinding

/**
 * A ListAdapter whose rows are made by [onCreateViewHolder] from the list alone; the diff callback
 * is one of the untyped [ItemDiffCallback]s.
 */
abstract class ListAdapterBase<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<*>) :
    ListAdapter<T, VH>(@Suppress("UNCHECKED_CAST") (diffCallback as DiffUtil.ItemCallback<T>)) {

    abstract fun onCreateViewHolder(parent: RecyclerView): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateViewHolder(parent as RecyclerView)
}

/** Chat exchanges are the same row when their questions were asked at the same time. */
class ItemDiffCallback(kind: Int, flags: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is GenieChat && newItem is GenieChat) oldItem.question.created == newItem.question.created
        else oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

/** The two tints of a saved chat's rows. */
enum class ChatTints { PRIMARY, SECONDARY }

class ChatDetailViewHolder(
    val binding: ItemChatDetailBinding,
    val fragment: ChatDetailFragment,
    val primaryTint: ChatTints,
    val secondaryTint: ChatTints,
) : RecyclerView.ViewHolder(binding.root)

object DateUtils {
    /** [epochMillis] as formatDate gives it (empty for null). */
    fun format(epochMillis: Long?, context: Context, withTime: Boolean): String = formatDate(epochMillis, context, withTime)
}

/** The user's picture at [url], the placeholder while it loads or when there is none. */
fun ImageView.loadImage(url: String?) = load(url) {
    placeholder(R.drawable.ic_profile_placeholder)
    error(R.drawable.ic_profile_placeholder)
}

fun GenieApp.getTextToSpeech(): SpeechEngine = textToSpeech

/** The card of [type] runs [listener] when clicked; with [isLongClick], when long-clicked. */
fun EditRailView.setClickListener(type: RailAction, isLongClick: Boolean = false, listener: View.OnClickListener) =
    setClickListener(type, onLongClick = isLongClick, listener = { listener.onClick(this) })

/** [text] on the clipboard. */
fun Context.copyText(text: String) {
    getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(null, text))
}

/** A tap on the question (0) or the answer (1) shows or hides its rail of actions. */
class AnswerClickListener(private val holder: ChatDetailViewHolder, private val item: GenieChat, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val rail = if (kind == 0) holder.binding.questionEditRail else holder.binding.answerEditRail
        rail.visibility = if (rail.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}

/** A feedback button stops the reading aloud. */
class ActionClickListener(private val textToSpeech: SpeechEngine, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = textToSpeech.stop()
}

/** A feedback card stops the reading aloud. */
class CardClickListener(private val holder: ChatDetailViewHolder, private val textToSpeech: SpeechEngine, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = textToSpeech.stop()
}

/** Shares the answer (0) or the question (1) to one chosen app (ShareFragment). */
class ShareClickListener(private val holder: ChatDetailViewHolder, private val text: String, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = shareText(holder.fragment, text, null, false)
}

/** Copies the answer (2) or the question (3). */
class CopyClickListener(private val kind: Int, private val context: Context, private val text: String) : View.OnClickListener {
    override fun onClick(view: View) = context.copyText(text)
}

/** A long press on the read-aloud card stops reading and opens the voice choice. */
class SpeechClickListener(private val holder: ChatDetailViewHolder, private val textToSpeech: SpeechEngine, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        textToSpeech.stop()
        TextToSpeechFragment().show(holder.fragment.childFragmentManager, "TextToSpeechFragment")
    }
}

/** Reads the answer (2) or the question (3) of [item] aloud. */
class ScanClickListener(private val textToSpeech: SpeechEngine, private val text: String, private val item: GenieChat, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = if (kind == 2) {
        textToSpeech.speak(text, TranslationType.CHAT_ANSWER, item.answer?.created)
    } else {
        textToSpeech.speak(text, TranslationType.CHAT_QUESTION, item.question.created)
    }
}

/** The chat detail screen's lazy values; 3 is its list adapter. */
class LazyValueFactory(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = ChatHistoryAdapter(owner as ChatDetailFragment)
}

/** The chat detail screen's back button (2): back to where it was opened from. */
class FragmentClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        NavigationHelper.navigateUp(fragment)
    }
}

/** ChatDetailFragment's name for ClickDispatcher: its kind 7 opens the rename dialog. */
typealias BindingClickListener = ClickDispatcher
