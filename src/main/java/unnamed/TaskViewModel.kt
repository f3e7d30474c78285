/*
 * A MediatorLiveData that hands a suspend block over ValueRelay to a BlockRunner, built in init
 * with a scope on the main dispatcher plus the caller's context. Becoming active calls maybeRun on
 * the runner; becoming inactive closes every entry in closeables and then calls cancelIfActive.
 */
package unnamed

import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.MediatorLiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class TaskViewModel(
    context: CoroutineContext,
    timeout: Long,
    collecting: suspend ValueRelay.() -> Unit,
) : MediatorLiveData<Any?>() {

    val closeables: SafeIterableMap<Any, AutoCloseable> = SafeIterableMap()
    var runner: BlockRunner? = null

    init {
        // The block runs on the main dispatcher under a supervisor job that is a child of the caller's job.
        val supervisorJob = SupervisorJob(context[Job])
        // Dispatchers.Main.immediate is placed first so any dispatcher in context overrides it,
        // and supervisorJob comes last so it replaces any job in context.
        val scope = CoroutineScope(Dispatchers.Main.immediate + context + supervisorJob)
        runner = BlockRunner(
            this,
            collecting,
            timeout,
            scope,
            {
                // The runner gets a callback that closes the same closeables map that onInactive
                // closes.
                closeables.forEach { it.value.close() }
            }
        )
    }

    override fun onActive() {
        super.onActive()
        runner?.maybeRun()
    }

    suspend fun await() {

    }


    override fun onInactive() {
        closeables.forEach { it.value.close() }
        runner?.cancelIfActive()
    }
}
