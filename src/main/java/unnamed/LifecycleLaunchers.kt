@file:JvmName("LifecycleLaunchers")

package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs [block] in [owner]'s lifecycle scope after [delayMillis]; it is cancelled with that scope. */
fun launchDelayed(owner: LifecycleOwner, delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
    owner.lifecycleScope.launch {
        delay(delayMillis)
        block()
    }
