/*
 * Waits delayMs, calls callback with message, then clears holder.callback; cancellation during the
 * delay skips both.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun runDelayedCallback(
    delayMs: Long,
    callback: (String) -> Unit,
    message: String,
    holder: CallbackHolder
) {
    delay(delayMs)
    callback(message)
    holder.callback = null
}
