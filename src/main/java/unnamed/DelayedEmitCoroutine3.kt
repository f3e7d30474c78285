/*
 * Suspends one second, then posts DelayElapsed to the engine's events.
 */
package unnamed

import kotlinx.coroutines.delay

public suspend fun SpeechEngine.emitAfterDelay() : kotlin.Unit{
        delay(1000)
        events.post(DelayElapsed)
}
