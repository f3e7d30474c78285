package unnamed

import androidx.annotation.LayoutRes

/**
 * The base of the screens that read their views through a [viewBinding] delegate (the introduction
 * and its limitation page). It is a [BaseFragment] in every respect: a destination in a container,
 * a sheet when shown as a dialog.
 */
open class BaseBindingFragment(@LayoutRes layoutId: Int, screenId: Int) : BaseFragment(layoutId, screenId)
