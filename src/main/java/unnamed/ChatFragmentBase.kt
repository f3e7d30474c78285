package unnamed

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * The base of the chat screens: a plain fragment whose view is [layoutId]. It is not a
 * [BaseFragment], whose getLogTag() would clash with the [logTag] property that the chat screens
 * override.
 */
open class ChatFragmentBase(@LayoutRes val layoutId: Int, val screenId: Int) : Fragment(layoutId) {

    /** The screen's name in the log; defaults to the class's simple name. */
    open val logTag: String get() = javaClass.simpleName

    override fun onResume() {
        super.onResume()
        Logs.tag(logTag).d("resumed $logTag ($screenId)")
    }

    // The names R8 gave these Fragment members, which the callers still use.
    fun h(): FragmentManager = childFragmentManager
    fun m(@StringRes resId: Int): String = getString(resId)
    fun O(): Context = requireContext()
    fun N(): FragmentActivity = requireActivity()
    fun o(): LifecycleOwner = viewLifecycleOwner
}
