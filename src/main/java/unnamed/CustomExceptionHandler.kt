package unnamed

import ai.content.generator.writer.assistant.crash.CrashActivity
import android.content.Context
import android.content.Intent
import android.os.Process

/**
 * Default uncaught-exception handler, installed by CustomExceptionHandlerContentProvider. It opens
 * CrashActivity in a new task with the error text and then ends the crashed process. A crash of the
 * crash screen itself, or a failure to open it, goes on to the previous handler instead.
 */
class CustomExceptionHandler(
    private val context: Context,
    private val previousHandler: Thread.UncaughtExceptionHandler
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (isFromCrashScreen(throwable)) {
            previousHandler.uncaughtException(thread, throwable)
            return
        }

        try {
            val intent = Intent(context, CrashActivity::class.java)
                .putExtra(CrashActivity.ERROR_TEXT_KEY, throwable.stackTraceToString().take(MAX_ERROR_LENGTH))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            previousHandler.uncaughtException(thread, throwable)
            return
        }

        // The crash screen opens in a new process; this one is left in a broken state.
        Process.killProcess(Process.myPid())
    }

    // True when a frame of the throwable or of one of its causes belongs to the crash screen.
    private fun isFromCrashScreen(throwable: Throwable): Boolean =
        generateSequence(throwable) { it.cause }.take(MAX_CAUSES).any { cause ->
            cause.stackTrace.any { frame -> CRASH_SCREEN_CLASSES.any { frame.className.startsWith(it) } }
        }

    companion object {
        // Keeps the intent extra well under the binder transaction limit.
        private const val MAX_ERROR_LENGTH = 100_000
        private const val MAX_CAUSES = 20
        private val CRASH_SCREEN_CLASSES = listOf(
            CrashActivity::class.java.name,
            CrashButtonListener::class.java.name,
            ViewLongClickHandler::class.java.name
        )
    }
}
