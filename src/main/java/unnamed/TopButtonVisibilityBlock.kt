package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel

/**
 * UiHelpers.setupCardSelection's name for ScrollVisibilityJob, which shows the jump-to-top card: each
 * first visible position sent on the channel is compared with the one sent before it, in a list of
 * [itemCounter] items. Scroll events that keep the same first row are not passed on, so the card
 * stays as it is until that row changes.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun TopButtonVisibilityBlock(channel: Channel<Int>, itemCounter: Ref.IntRef, card: View, completion: Continuation<Unit>?): suspend (Int) -> Unit {
    var previous: Int? = null
    val counter = ItemCounter()
    val job = ScrollVisibilityJob(PositionProvider { listOfNotNull(previous) }, counter, card, completion) as suspend (Int) -> Unit
    return { position ->
        if (position != previous) {
            counter.count = itemCounter.element
            job(position)
            previous = position
        }
    }
}
