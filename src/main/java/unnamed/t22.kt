package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

/** A job that keeps its state in _state (kotlinx.coroutines JobSupport): N() reads it, a updates it. */
@OptIn(InternalForInheritanceCoroutinesApi::class)
abstract class t22 : Job {
    @Volatile
    @JvmField
    var _state: Any? = JobStates.EMPTY_ACTIVE

    fun N(): Any? = _state

    companion object {
        @JvmField
        val a = AtomicReferenceFieldUpdater.newUpdater(t22::class.java, Any::class.java, "_state")
    }
}
