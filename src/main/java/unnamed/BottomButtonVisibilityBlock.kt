package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

/** Shows the jump-to-bottom card while the last visible position is before the last item (UiHelpers.setupCardSelection). */
class BottomButtonVisibilityBlock(
    val channel: Channel<Int>,
    val itemCounter: Ref.IntRef,
    val card: View,
    completion: Continuation<Unit>?
) : suspend (Int) -> Unit {
    override suspend fun invoke(lastVisible: Int) {
        card.visibility = if (lastVisible >= 0 && lastVisible < itemCounter.element - 1) View.VISIBLE else View.GONE
    }
}
