package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted

/**
 * Suspends until this lifecycle is at least STARTED.
 */
suspend fun Lifecycle.awaitStarted() {
    withStarted { }
}
