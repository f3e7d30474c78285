package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * Scroll part of UiHelpers.setupCardSelection: a scroll cancels a pending hide, records the item
 * count in [itemCounter] and sends the first and last visible positions to the two card channels.
 */
class ScrollPositionListener(
    val scrollRef: Ref.ObjectRef<Job?>,
    val layoutManager: LinearLayoutManager,
    val owner: LifecycleOwner,
    val itemCounter: Ref.IntRef,
    val topChannel: Channel<Int>,
    val bottomChannel: Channel<Int>
) : (Int, Int) -> Unit {
    override fun invoke(dx: Int, dy: Int) {
        scrollRef.element?.cancel()
        itemCounter.element = layoutManager.itemCount
        topChannel.trySend(layoutManager.findFirstVisibleItemPosition())
        bottomChannel.trySend(layoutManager.findLastVisibleItemPosition())
    }
}
