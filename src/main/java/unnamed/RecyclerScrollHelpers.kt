package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/** Scroll listening on a RecyclerView bound to a lifecycle. */
object RecyclerScrollHelpers {
    /**
     * Passes [recyclerView]'s scroll-state changes to [onStateChanged] and its scrolls (dx, dy) to
     * [onScrolled] until [owner] is destroyed, when the listener is removed.
     */
    fun onScroll(recyclerView: RecyclerView, owner: LifecycleOwner, onStateChanged: (Int) -> Unit, onScrolled: (Int, Int) -> Unit) {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                onStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onScrolled(dx, dy)
            }
        }
        recyclerView.addOnScrollListener(listener)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.removeOnScrollListener(listener)
            }
        })
    }
}
