package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment
import ai.content.generator.writer.assistant.chat.chatting.ChattingViewModel
import ai.content.generator.writer.assistant.global.EditRailView
import ai.content.generator.writer.assistant.global.GenieApp
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The pieces of the chat rows (ChatAnswerAdapter) that its callers name.

/** One exchange of the chat screen: its row, the chat screen it is in, and the highlight job of its answer. */
class SpeechController(
    val adapter: ChatAnswerAdapter,
    val binding: ItemChatDetailBinding,
    val fragment: ChattingFragment,
    val viewModel: ChattingViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    var speechJob: Job? = null

    companion object {
        /** The rows' only version (ClickDispatcher kinds 3 and 4 read it). */
        @JvmField
        val version = 0
    }

    /** Shares [text] to one chosen app (ShareFragment). */
    fun shareContent(text: String) = shareText(fragment, text, null, false)
}

fun GenieApp.textToSpeechRepository(): SpeechEngine = textToSpeech

/** [epochMillis] as formatDate gives it (empty for null). */
fun Long?.formatTimestamp(context: Context, withTime: Boolean): String = formatDate(this, context, withTime)

/** The card of [type] runs [itemClick] when clicked; with [isToggle], when long-clicked. */
fun EditRailView.setClickListener(type: RailAction, isToggle: Boolean = false, itemClick: () -> Unit) =
    setClickListener(type, onLongClick = isToggle, listener = { itemClick() })

/** While [text] is read aloud, [view] shows it highlighted; the job runs while the fragment's view does. */
fun startTextHighlight(fragment: Fragment, text: String, view: TextView): Job =
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        val app = fragment.requireContext().applicationContext as GenieApp
        app.textToSpeech.state.collect { state ->
            view.text = if (state is Speaking && state.text == text) {
                SpannableString(text).apply {
                    val color = ContextCompat.getColor(view.context, R.color.whiteLabel20)
                    setSpan(BackgroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                text
            }
        }
    }
