package ai.content.generator.writer.assistant

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * Runs [block] off the main thread while the test's main looper keeps running, as on a device:
 * the app's collectors on the main dispatcher (GenieApp's) must go on while the test waits.
 */
fun <T> offMain(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    // A minute: on a loaded CI machine the first store reads of a fresh process took over 30 s.
    val deadline = System.currentTimeMillis() + 60_000
    while (!result.isCompleted && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    check(result.isCompleted) { "timed out" }
    return runBlocking { result.await() }
}

/** Lets the main looper and the app's threads run for a while. */
fun settle(millis: Long = 300) {
    val end = System.currentTimeMillis() + millis
    do {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs [check] until it passes, letting the app run between tries, for at most [timeoutMillis]. */
fun eventually(timeoutMillis: Long = 20_000, check: () -> Unit) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        try {
            check()
            return
        } catch (e: AssertionError) {
            if (System.currentTimeMillis() > end) throw e
            settle(50)
        }
    }
}
