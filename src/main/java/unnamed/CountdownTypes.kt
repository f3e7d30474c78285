package unnamed

import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment
import android.widget.ProgressBar
import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The chat screen's views under the name CountdownRunner and ClickDispatcher kind 5 use: the
 * countdown's digit and progress bar, and the chat options.
 */
class SetupScope(
    val countdownText: TextView,
    val countdownProgress: ProgressBar,
    @JvmField val chatOptions: android.view.View
)

/**
 * What CountdownRunner starts once its countdown has run (kind 0), for [source]. No screen in the
 * repo shows what follows the countdown, so it holds its arguments and does nothing more.
 */
class CountdownFinishedAction(
    val scope: CoroutineScope,
    val source: String,
    val fragment: ChattingFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() = Unit
}

/** Runs [action] in the fragment's lifecycle scope (CountdownRunner). */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun FragmentActionTask(
    fragment: ChattingFragment,
    action: () -> Unit,
    completion: Continuation<Unit>?
): suspend CoroutineScope.() -> Unit = { action() }
