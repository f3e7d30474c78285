package unnamed

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Window insets as a view receives them (Material ViewUtils passes WindowInsetsCompat). */
class InsetsState(insets: WindowInsetsCompat) : WindowInsetsCompat(insets)

/** Reacts to the window insets a view receives (androidx OnApplyWindowInsetsListener). */
interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: InsetsState): InsetsState
}

/** Applies window insets with the view's padding from before any insets (Material ViewUtils.OnApplyWindowInsetsListener). */
interface InsetsApplier {
    fun apply(view: View, insets: InsetsState, initialPadding: PaddingState): InsetsState
}

/** A view's relative padding (Material ViewUtils.RelativePadding); the copy is the one an applier may change. */
class PaddingState(
    @JvmField var start: Int,
    @JvmField var top: Int,
    @JvmField var end: Int,
    @JvmField var bottom: Int
) {
    constructor(other: PaddingState) : this(other.start, other.top, other.end, other.bottom)
}
