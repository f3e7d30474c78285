package unnamed

import android.content.Context
import android.content.Intent
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The base of the app's screens, for both ways a screen is shown. Added to a container (a
 * navigation destination) it is a plain fragment whose view is [layoutId]. Shown with
 * show(fm, tag) or b0(fm, tag), or as a navigation dialog, it is a bottom sheet. DialogFragment
 * decides this by itself: it makes a dialog only when it was not added to a container.
 *
 * The screens call it in several shapes, and all of them carry the same values: the layout, the
 * screen's number, then two flags that act only on a sheet (draggable, cancelable). Positional
 * calls and (layoutId =, toolbarConfig =, statusBarLight =, adsVisible =) take the primary
 * constructor; the secondary ones only give the other names. Their nullable parameters exist only
 * to keep the signatures apart; a positional call still takes the primary one.
 */
open class BaseFragment @JvmOverloads constructor(
    @LayoutRes layoutId: Int = 0,
    toolbarConfig: Int = 0,
    statusBarLight: Boolean = true,
    adsVisible: Boolean = true
) : BottomSheetDialogFragment(layoutId) {

    /** (layout =, containerHeight =, isDraggable =, isCancelable =) */
    constructor(layout: Int, containerHeight: Int?, isDraggable: Boolean, isCancelable: Boolean) :
        this(layout, containerHeight ?: 0, isDraggable, isCancelable)

    /** (layoutId, logToScreenId =, showBackButton =, showNewFeature =) */
    constructor(layoutId: Int, logToScreenId: Int, showBackButton: Boolean?, showNewFeature: Boolean) :
        this(layoutId, logToScreenId, showBackButton ?: true, showNewFeature)

    /** (layoutId, withBottomNav =, withBackNav =) */
    constructor(layoutId: Int, withBottomNav: Boolean, withBackNav: Boolean) :
        this(layoutId, 0, withBottomNav, withBackNav)

    @LayoutRes
    val layoutId: Int = layoutId

    /** The screen's number, as each screen passes it. */
    val screenId: Int = toolbarConfig

    /** Whether the sheet can be dragged; only a screen shown as a sheet uses it. */
    val isSheetDraggable: Boolean = statusBarLight

    init {
        // Back and a tap outside close the sheet only when cancelable.
        isCancelable = adsVisible
    }

    // The screens name themselves under each of these; all default to the class's simple name.
    open val screenName: String get() = javaClass.simpleName
    open val fragmentTag: String get() = javaClass.simpleName
    open val title: String get() = javaClass.simpleName
    open val TAG: String get() = javaClass.simpleName
    open fun getLogTag(): String = javaClass.simpleName
    open fun getScreenTag(): String = javaClass.simpleName
    open fun screenTag(): String = javaClass.simpleName
    open fun fragmentTag(): String = fragmentTag

    override fun onStart() {
        super.onStart()
        // Only a sheet has a dialog; it opens fully expanded and skips the collapsed state.
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = isSheetDraggable
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onResume() {
        super.onResume()
        Logs.tag(getLogTag()).d("resumed $screenName ($screenId)${if (showsDialog) " as a sheet" else ""}")
    }

    /** Goes to the destination or action [id] with the default animations. */
    fun jump(@IdRes id: Int) = NavigationHelper.navigateTo(this, id, false, NavigationHelper.DEFAULT_ANIMS, null, 0)

    /** Goes to the destination or action [id] with the default animations. */
    fun visitAbout(@IdRes id: Int) = NavigationHelper.navigateTo(this, id, false, NavigationHelper.DEFAULT_ANIMS, null, 0)

    /** Leaves this screen: a sheet is dismissed, a destination goes back as NavigationHelper.navigateUp does. */
    fun goBack() {
        if (showsDialog) dismiss() else NavigationHelper.navigateUp(this)
    }

    // The names R8 gave these Fragment and DialogFragment members, which the callers still use.
    fun b0(manager: FragmentManager, tag: String?) = show(manager, tag)
    fun W() = dismiss()
    fun h(): FragmentManager = childFragmentManager
    fun m(@StringRes resId: Int): String = getString(resId)
    fun n(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)
    fun i(): Context? = context
    fun O(): Context = requireContext()
    fun N(): FragmentActivity = requireActivity()
    fun o(): LifecycleOwner = viewLifecycleOwner
    fun U(intent: Intent) = startActivity(intent)
    val Q: Fragment? get() = parentFragment
}
