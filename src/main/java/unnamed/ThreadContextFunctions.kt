package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.withContext

/** How many thread context elements [context] holds (kotlinx.coroutines threadContextElements). */
fun countThreadContextElements(context: CoroutineContext): Any =
    context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

/** Runs [block] with [value] in [newContext] (kotlinx.coroutines withContextUndispatched). */
suspend fun <T, V> runInContext(newContext: CoroutineContext, value: V, countOrElement: Any?, block: suspend (V) -> T): T =
    withContext(newContext) { block(value) }
