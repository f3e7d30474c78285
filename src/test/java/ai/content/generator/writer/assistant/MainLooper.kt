package ai.content.generator.writer.assistant

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * Runs [block] off the main thread while the test's main looper keeps running, as on a device:
 * the app's collectors on the main dispatcher (GenieApp's) must go on while the test waits.
 */
fun <T> offMain(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    val deadline = System.currentTimeMillis() + 30_000
    while (!result.isCompleted && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    check(result.isCompleted) { "timed out" }
    return runBlocking { result.await() }
}

/**
 * Reads a store flow afresh until a value passes [check]. DataStore 1.1.7 (and 1.2.1) gives a read
 * made while a write is under way that write's version with the older content, so a collector
 * started then never gets the written value (`first { }` after a save hung on CI now and then);
 * a new read after the write does.
 */
suspend fun <T> Flow<T>.firstStored(check: (T) -> Boolean): T {
    while (true) {
        val value = first()
        if (check(value)) return value
        delay(20)
    }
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
