/*
 * Declares a continuation-like contract: a coroutine context plus a resume callback that takes an
 * untyped result rather than a Result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface Continuation2<T> {

    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
