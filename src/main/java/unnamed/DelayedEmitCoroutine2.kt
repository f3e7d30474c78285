/*
 * Waits 500 milliseconds, then posts DelayedEvent to the engine's events.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayedEmit(host: SpeechEngine) {
    delay(500)
    host.events.post(DelayedEvent)
}
