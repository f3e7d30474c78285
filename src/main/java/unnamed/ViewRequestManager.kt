package unnamed

import android.view.View
import java.util.WeakHashMap
import kotlinx.coroutines.Job

/**
 * Request state of one view: its current disposable, whether the running request is a restart,
 * and a pending clear.
 */
class ViewRequestManager {
    var currentDisposable: Disposable? = null
    var isRestart: Boolean = false
    var pendingClear: Job? = null
}

private val managers = WeakHashMap<View, ViewRequestManager>()

/**
 * The request manager of [view], created on first use.
 */
fun requestManagerFor(view: View): ViewRequestManager = synchronized(managers) {
    managers.getOrPut(view) { ViewRequestManager() }
}
