package unnamed

import ai.content.generator.writer.assistant.global.RemoveOldContentWorker
import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Schedules the app's periodic check, the old-content cleanup (RemoveOldContentWorker, the app's
 * only worker), once a day. An existing schedule is kept, so calling this after every sign-in
 * schedules it once. A failure (WorkManager not initialised) is only logged.
 */
fun Context.schedulePeriodicCheck() {
    try {
        val request = PeriodicWorkRequest.Builder(RemoveOldContentWorker::class.java, 1, TimeUnit.DAYS).build()
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("RemoveOldContentWorker", ExistingPeriodicWorkPolicy.KEEP, request)
    } catch (e: Throwable) {
        Logs.error("Could not schedule the periodic check", e)
    }
}
