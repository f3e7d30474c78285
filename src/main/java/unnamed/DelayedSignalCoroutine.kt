/*
 * Waits one second, then posts DelayElapsed through the host's events.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayedSignal(host: SpeechEngine) {
    delay(1000)
    host.events.post(DelayElapsed)
}
