/*
 * Defers a suspend function call, passing the stored argument when call() runs.
 */
package unnamed

class InvokeWrapper(
    private val firstArg: Any?,
    private val method: suspend (Any?) -> Any?
) {
    suspend fun call(): Any? {
        return method.invoke(firstArg)
    }
}
