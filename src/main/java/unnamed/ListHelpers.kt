@file:JvmName("ListHelpers")

package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

// Scrolling of a screen's lists, under the names the screens call it by.

/** [onScrollStart] runs when the user starts dragging the list, [onScrollStop] when it comes to rest. */
fun RecyclerView.setupList(owner: LifecycleOwner, onScrollStart: () -> Unit, onScrollStop: () -> Unit) =
    RecyclerScrollHelpers.onScroll(this, owner, { state ->
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> onScrollStart()
            RecyclerView.SCROLL_STATE_IDLE -> onScrollStop()
        }
    }, { _, _ -> })

/** The cards that scroll [list] to its top and bottom, each shown only when that way is open (UiHelpers). */
fun setupCardSelection(owner: LifecycleOwner, list: RecyclerView, topCard: MaterialCardView, bottomCard: MaterialCardView) =
    UiHelpers.setupCardSelection(owner, list, topCard, bottomCard)

/** The same as [setupCardSelection]. */
fun setupScrollButtons(owner: LifecycleOwner, list: RecyclerView, upButton: MaterialCardView, downButton: MaterialCardView) =
    UiHelpers.setupCardSelection(owner, list, upButton, downButton)

/** The first of [list], or null when it is empty (ScrollVisibilityJob). */
fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
