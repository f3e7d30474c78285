package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/*
 * Firebase Crashlytics' unsent reports (CrashlyticsController and its background worker, as
 * TaskRouter's then(Boolean) uses them): the app's answer to "send unsent reports?" runs on the
 * worker. There is no report server in this process, so sending and deleting both drop the reports.
 */

/** The crash reports kept for sending, and the worker [e] their work runs on. */
class CrashReportController {
    @JvmField
    val e = CrashTaskWorker(Executors.newSingleThreadExecutor())

    val unsentReports = mutableListOf<Throwable>()

    /** Drops the unsent reports; [sent] tells whether the app agreed to send them. */
    fun settleUnsentReports(sent: Boolean): Task<Void?> {
        synchronized(unsentReports) { unsentReports.clear() }
        return Tasks.forResult(null)
    }
}

/** Runs submitted work one at a time, in order. */
class CrashTaskWorker(private val executor: Executor) {
    private var tail: Task<*> = Tasks.forResult(null)

    /** Runs [callable] after the work submitted before it; the result is the task it returns. */
    fun <T> submitTask(callable: Callable<Task<T>>): Task<T> = synchronized(this) {
        val task = tail.continueWithTask(executor) { callable.call() }
        tail = task
        task
    }
}

/** Work for the crash worker; kind 5 settles the unsent reports of [router]'s controller with [value]. */
class DeferredWork(
    @JvmField val kind: Int,
    @JvmField val router: TaskRouter,
    @JvmField val value: Boolean
) : Callable<Task<Void?>> {
    override fun call(): Task<Void?> = (router.second as CrashReportController).settleUnsentReports(value)
}
