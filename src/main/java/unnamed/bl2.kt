package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A node of a lock-free linked list (kotlinx.coroutines LockFreeLinkedListNode): l() reads the next node,
 * h() finishes a removal; a and c update _next and _removedRef.
 */
open class bl2 {
    @Volatile
    @JvmField
    var _next: Any? = this

    @Volatile
    @JvmField
    var _removedRef: Any? = null

    fun l(): Any? = _next

    /** Finishes the removal of this node; this list keeps no back links, so nothing is left to do. */
    open fun h() {}

    companion object {
        @JvmField
        val a = AtomicReferenceFieldUpdater.newUpdater(bl2::class.java, Any::class.java, "_next")

        @JvmField
        val c = AtomicReferenceFieldUpdater.newUpdater(bl2::class.java, Any::class.java, "_removedRef")
    }
}
