package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runAction(action: es) {
    action.b(mj2(action.a, coroutineContext))
    // Runs only after action.b has returned.
    action.e.invoke() // Execute callback
}
