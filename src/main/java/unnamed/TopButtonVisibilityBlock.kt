package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

/** Shows the jump-to-top card while the first visible position is past the first item (UiHelpers.setupCardSelection). */
class TopButtonVisibilityBlock(
    val channel: Channel<Int>,
    val itemCounter: Ref.IntRef,
    val card: View,
    completion: Continuation<Unit>?
) : suspend (Int) -> Unit {
    override suspend fun invoke(firstVisible: Int) {
        card.visibility = if (firstVisible > 0) View.VISIBLE else View.GONE
    }
}
