package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [block] for [liveData] while it has active observers: it starts once on maybeRun, and
 * cancelIfActive cancels it when the live data still has no active observer [timeout]
 * milliseconds later. [onDone] runs after the block has finished.
 */
class BlockRunner(
    val liveData: TaskViewModel,
    val block: suspend ValueRelay.() -> Unit,
    val timeout: Long,
    val scope: CoroutineScope,
    val onDone: () -> Unit,
) {
    private var runningJob: Job? = null
    private var cancellationJob: Job? = null

    fun maybeRun() {
        cancellationJob?.cancel()
        cancellationJob = null
        if (runningJob != null) {
            return
        }
        runningJob = scope.launch { runAction(this@BlockRunner) }
    }

    fun cancelIfActive() {
        if (cancellationJob != null) {
            return
        }
        cancellationJob = scope.launch(Dispatchers.Main.immediate) {
            delay(timeout)
            if (!liveData.hasActiveObservers()) {
                runningJob?.cancel()
                runningJob = null
            }
        }
    }
}
