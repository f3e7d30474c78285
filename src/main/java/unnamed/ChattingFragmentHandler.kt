/*
 * Dispatches one of several fragment callbacks, chosen by the id fixed at construction. Each
 * branch casts the single argument to what that id expects: a View, a GenieError, the input string
 * or a chat list. For a chat list, it decides whether to scroll before handing the list to the
 * adapter.
 */
package unnamed

import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment
import android.view.View
import kotlin.jvm.internal.Lambda

internal class ChattingFragmentHandler(
        private val fragment: ChattingFragment,
        private val id: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                p1 as View
                fragment.launchSafely { fragment.onSpeakClick() }
            }
            1 -> onGenieError(fragment, p1 as GenieError)
            2 -> {
                InfoDialog().b0(fragment.h(), "")
                fragment.setListening(false)
            }
            3 -> fragment.viewModel.inputText.value = p1 as String
            4 -> fragment.resetSpeechState()
            5 -> {
                // The adapter's current list is read before submitList below, so that old and new
                // lists can be compared. A null new list counts as empty for the comparison, but
                // it is still passed to submitList as null.
                var newList = p1 as List<GenieChat>?;
                var oldList = fragment.adapter.currentList as List<GenieChat>

                var safeNewList = newList ?: emptyList()

                val hasNewItem = safeNewList.size > oldList.size

                var oldLastAnswer = oldList.lastOrNull()?.answer?.answer
                var lastAnswer = safeNewList.lastOrNull()?.answer?.answer
                // With equal sizes, the last answer going from blank to non-blank counts as a newly
                // arrived answer.
                val hasNewAnswer = (oldLastAnswer.isNullOrBlank() && lastAnswer?.isNotBlank() == true && oldList.size == safeNewList.size)

                logger.debug("&&&")
                logger.info("currentList=${oldList.size} newList=${safeNewList.size} hasNewItem: $hasNewItem hasNewAnswer=$hasNewAnswer")

                if (hasNewItem || hasNewAnswer) {
                    // The two cases never overlap, since hasNewAnswer needs equal sizes. Example:
                    // old 3 and new 4 scrolls to 3, the added item. Old 4 and new 4, with the last
                    // answer just filled in, scrolls to 3, the updated item.
                    var position = if (hasNewItem) {
                        safeNewList.size - 1
                    } else {
                        oldList.size - 1
                    }
                    fragment.scrollToMessage(position)
                }
                fragment.adapter.submitList(newList)
            }

            else -> {
                // Every id other than 0 to 5 expects a View and opens the given store link.
                p1 as View
                openUrl(fragment.O(), "https://play.google.com/store/apps/details?id=com.google.android.tts")
            }
        }
    }
}
