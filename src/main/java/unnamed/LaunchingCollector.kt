/*
 * Turns each value emitted by a flow into a new coroutine in scope, replacing the coroutine
 * started for the previous value; the shared jobRef always holds the latest job.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LaunchingCollector(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val block: ViewModelRepository,
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Cancel the previous job and wait for it before starting the next one
        val existing = jobRef.element
        if (existing != null) {
            existing.cancel(PreviousJobCancelledException())
            // Joining first keeps the old and new coroutines from overlapping. UNDISPATCHED runs
            // the new one at once in the emitting thread until it first suspends.
            existing.join()
        }
        val generation: suspend CoroutineScope.() -> Unit = { ActionContinuation(block, upstream, value) }
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED, block = generation)
    }
}
