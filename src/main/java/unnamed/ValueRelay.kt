package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Scope of a live-data block: the live data its values go to and the context it runs in.
 */
class ValueRelay(
    val target: TaskViewModel,
    val context: CoroutineContext,
)
