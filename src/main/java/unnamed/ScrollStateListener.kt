package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Scroll-state part of UiHelpers.setupCardSelection: once the list comes to rest, both jump cards
 * hide after a pause; the pending hide is kept in [scrollRef] so that a new scroll cancels it.
 */
class ScrollStateListener(
    val scrollRef: Ref.ObjectRef<Job?>,
    val owner: LifecycleOwner,
    val topCard: View,
    val bottomCard: View
) : (Int) -> Unit {
    override fun invoke(newState: Int) {
        scrollRef.element?.cancel()
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollRef.element = owner.lifecycleScope.launch {
                delay(HIDE_DELAY_MILLIS)
                topCard.visibility = View.GONE
                bottomCard.visibility = View.GONE
            }
        }
    }

    companion object {
        const val HIDE_DELAY_MILLIS = 2000L
    }
}
