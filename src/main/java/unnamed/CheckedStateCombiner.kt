/*
 * Combines two checked states with a logical AND, so the result is true only when both are true.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Whether both checkboxes are checked. */
class CheckedStateCombiner(kind: Int, completion: Continuation<Boolean>?) : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(first: Boolean, second: Boolean): Boolean = first && second
}
