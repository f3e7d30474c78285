package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Jumps [recyclerView] to its first item, smoothly when [smooth] is set (UiHelpers.setupCardSelection). */
class ScrollTopClickListener(val recyclerView: RecyclerView, val smooth: Boolean) : View.OnClickListener {
    override fun onClick(view: View) {
        if (smooth) {
            recyclerView.smoothScrollToPosition(0)
        } else {
            recyclerView.scrollToPosition(0)
        }
    }
}
