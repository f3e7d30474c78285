/*
 * Suspends until the relay's target is ready, then stores the given value in it.
 */
package unnamed

class EmitValueCoroutine(val source: ValueRelay, val value: Any?) {

    suspend fun run() {
        source.target.await()
        source.target.value = value
    }
}
