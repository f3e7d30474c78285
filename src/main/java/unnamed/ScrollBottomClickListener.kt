package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Jumps [recyclerView] to its last item, count - 1 from [itemCounter], smoothly when [smooth] is
 * set (UiHelpers.setupCardSelection; the same lambda as ClickActionListener kind 1).
 */
class ScrollBottomClickListener(val recyclerView: RecyclerView, val smooth: Boolean, val itemCounter: Ref.IntRef) : View.OnClickListener {
    override fun onClick(view: View) {
        if (smooth) {
            recyclerView.smoothScrollToPosition(itemCounter.element - 1)
        } else {
            recyclerView.scrollToPosition(itemCounter.element - 1)
        }
    }
}
