/*
 * Abstract node bound to a t22 via job, which must be set before dispose, parent or toString run.
 * dispose re-reads the state from N() in a loop: if that state is this node, it is swapped for
 * JobStates.EMPTY_ACTIVE; if it is a qv1 with non-null g(), the node unlinks itself through its
 * l() successor; any other state ends the call.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

abstract class n22 : bl2(), DisposableHandle, qv1, (Throwable?) -> Unit {
    lateinit var job: t22

    final override fun a(): Boolean = true

    final override fun g(): x23? = null

    open val parent: Job get() = job

    final override fun dispose() {
        val owner = job
        while (true) {
            val state = owner.N()
            if (state is n22) {
                if (state !== this) return
                // This node is the job's state: swap it out
                while (true) {
                    if (t22.a.compareAndSet(owner, state, JobStates.EMPTY_ACTIVE)) return
                    // Retry while the field still holds this node; a changed value breaks out to
                    // re-read N().
                    if (t22.a.get(owner) !== state) break
                }
            } else {
                if (state is qv1 && state.g() != null) {
                    // Unlink this node from the job's list
                    while (true) {
                        val next = l()
                        if (next is us3) return
                        if (next === this) return
                        next as bl2
                        val removed = bl2.c.get(next) as us3?
                            ?: us3(next).also { bl2.c.lazySet(next, it) }
                        while (true) {
                            if (bl2.a.compareAndSet(this, next, removed)) {
                                next.h()
                                return
                            }
                            // Same rule here: a changed link restarts the unlink from a fresh l().
                            if (bl2.a.get(this) !== next) break
                        }
                    }
                }
                return
            }
        }
    }

    abstract fun q(cause: Throwable?)

    final override fun toString(): String =
        "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
