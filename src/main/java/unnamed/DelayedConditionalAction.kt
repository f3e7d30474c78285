package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.delayedConditionalAction(
    delayMillis: Long,
    action: suspend () -> Unit
) {
    // The action is skipped if the receiver scope was cancelled during the wait.
    delay(delayMillis)
    if (isActive) action()
}
