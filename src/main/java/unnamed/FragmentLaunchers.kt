@file:JvmName("FragmentLaunchers")

package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Coroutines of a screen, under the names the screens call them by. The ...ViewLifecycle ones run
// in the view's lifecycle and need a view; the others run in the view's lifecycle while there is
// a view, else in the fragment's (e.g. from onActivityResult). Each is cancelled with its
// lifecycle; collectors collect only while it is at least started (collectWhileResumed: resumed)
// and start again from the flow's current value when it comes back.

/** The view's lifecycle owner while the fragment has a view, else the fragment. */
val Fragment.currentLifecycleOwner: LifecycleOwner
    get() = viewLifecycleOwnerLiveData.value ?: this

private fun LifecycleOwner.launchBlock(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

private fun <T> LifecycleOwner.collectAtLeast(state: Lifecycle.State, flow: Flow<T>, action: suspend (T) -> Unit): Job =
    lifecycleScope.launch {
        repeatOnLifecycle(state) { flow.collect { action(it) } }
    }

fun Fragment.launchOnViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job = viewLifecycleOwner.launchBlock(block)

fun Fragment.launchWithViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job = viewLifecycleOwner.launchBlock(block)

fun <T> Fragment.collectWithViewLifecycle(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    viewLifecycleOwner.collectAtLeast(Lifecycle.State.STARTED, flow, action)

fun Fragment.launchWithLifecycle(block: suspend CoroutineScope.() -> Unit): Job = currentLifecycleOwner.launchBlock(block)

fun Fragment.launchOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job = currentLifecycleOwner.launchBlock(block)

fun Fragment.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job = currentLifecycleOwner.launchBlock(block)

fun <T> Fragment.collectWithLifecycle(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    currentLifecycleOwner.collectAtLeast(Lifecycle.State.STARTED, flow, action)

fun <T> Fragment.collectOnLifecycle(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    currentLifecycleOwner.collectAtLeast(Lifecycle.State.STARTED, flow, action)

fun <T> Fragment.collectFlow(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    currentLifecycleOwner.collectAtLeast(Lifecycle.State.STARTED, flow, action)

fun <T> Fragment.observeFlow(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    currentLifecycleOwner.collectAtLeast(Lifecycle.State.STARTED, flow, action)

fun <T> Fragment.observe(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    currentLifecycleOwner.collectAtLeast(Lifecycle.State.STARTED, flow, action)

fun <T> Fragment.collectWhileResumed(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    currentLifecycleOwner.collectAtLeast(Lifecycle.State.RESUMED, flow, action)

/** Runs [block] each time the lifecycle reaches [state], cancelling it when it falls below. */
fun Fragment.launchAndRepeatIn(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
): Job = currentLifecycleOwner.lifecycleScope.launch {
    repeatOnLifecycle(state, block)
}

/** Like collectFlow, but a value still being handled is cancelled when a newer one arrives. */
fun <T> Fragment.launchAndCollectLatestIn(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
): Job = currentLifecycleOwner.lifecycleScope.launch {
    repeatOnLifecycle(state) { flow.collectLatest(action) }
}
