package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runAction(action: BlockRunner) {
    action.block(ValueRelay(action.liveData, coroutineContext))
    // Runs only after action.block has returned.
    action.onDone.invoke() // Execute callback
}
