/*
 * Gives Java callers static entry points to the Fragment coroutine extensions: each method only
 * forwards its arguments and returns the extension's Job, keeping no state of its own.
 */
package unnamed

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

// The launchers of FragmentLaunchers.kt under the objects some callers name them through.

object LifecycleScope {
    @JvmStatic
    fun launch(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job = fragment.launchInLifecycle(block)

    /**
     * Identical to launch; both forward to the same extension.
     */
    @JvmStatic
    fun launchInLifecycle(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job = fragment.launchInLifecycle(block)

    @JvmStatic
    fun <T> collectFlow(fragment: Fragment, flow: Flow<T>, action: suspend (T) -> Unit): Job = fragment.collectFlow(flow, action)
}

object LifecycleHelpers {
    /**
     * Forwards to the view-lifecycle extensions, unlike LifecycleScope, whose methods use
     * launchInLifecycle and collectFlow.
     */
    @JvmStatic
    fun launchOnView(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job = fragment.launchOnViewLifecycle(block)

    @JvmStatic
    fun <T> collectOnView(fragment: Fragment, flow: Flow<T>, action: suspend (T) -> Unit): Job =
        fragment.collectWithViewLifecycle(flow, action)
}

object FlowCollectors {
    /**
     * action is a plain function, not a suspend one, so it is called from a wrapping lambda.
     */
    @JvmStatic
    fun <T> collectInLifecycle(fragment: Fragment, flow: Flow<T>, action: (T) -> Any?): Job =
        fragment.collectWithLifecycle(flow) { action(it) }
}
