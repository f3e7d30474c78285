package unnamed

/*
 * The navigation pieces BranchedCallback kind 13 builds options with (androidx.navigation's
 * NavOptionsBuilder, NavDestination, NavGraph, NavController, PopUpToBuilder and the hierarchy
 * sequences), under the names the first commit gives them.
 */

/** A destination (NavDestination): B its id, parent its graph, b what a back stack entry stands for. */
open class jz2(@JvmField val B: Int) {
    @JvmField
    var parent: lz2? = null

    @JvmField
    var b: Any? = null
}

/** A graph of destinations (NavGraph): F its start destination's id, o finds a destination by id. */
class lz2(id: Int, @JvmField val F: Int, private val nodes: List<jz2>) : jz2(id) {
    init {
        nodes.forEach { it.parent = this }
    }

    /** The destination [id] among this graph's, else (when [searchParents]) among its parents'. */
    fun o(id: Int, searchParents: Boolean): jz2? =
        if (id == B) this else nodes.firstOrNull { it.B == id } ?: if (searchParents) parent?.o(id, true) else null
}

/** A controller (NavController): c its graph (null before setGraph), f the current destination. */
class cz2(@JvmField var c: lz2?, private val current: () -> jz2?) {
    fun f(): jz2? = current()
}

/** Pop-up options (PopUpToBuilder): a inclusive, b save state. */
class gd3 {
    @JvmField
    var a = false

    @JvmField
    var b = false
}

/** Navigation options being built (NavOptionsBuilder): d pop up to, e inclusive, f save state; a sets the animations. */
class rz2 {
    @JvmField
    var d = -1

    @JvmField
    var e = false

    @JvmField
    var f = false

    @JvmField
    var animations: ((Any?) -> Unit)? = null

    fun a(animations: (Any?) -> Unit) {
        this.animations = animations
    }
}

/**
 * The option blocks kind 13 uses: c the animations (it sets none, so the defaults stay), d the pop-up
 * options (save state), e a destination's parent, n a graph's start destination.
 */
object az2 {
    @JvmField
    val c: (Any?) -> Unit = { }

    @JvmField
    val d: (gd3) -> Unit = { it.b = true }

    @JvmField
    val e: (jz2) -> jz2? = { it.parent }

    @JvmField
    val n: (jz2) -> jz2? = { if (it is lz2) it.o(it.F, true) else null }
}

/** A chain of destinations from a first one (generateSequence). */
class c44(private val sequence: Sequence<jz2>) : Iterable<jz2> {
    override fun iterator(): Iterator<jz2> = sequence.iterator()
}

object g44 {
    /** The chain from [first] by [next] until it gives null. */
    @JvmStatic
    fun b1(first: jz2?, next: (jz2) -> jz2?): c44 = c44(generateSequence(first, next))
}

object e44 {
    /** The chain's last destination. */
    @JvmStatic
    fun h1(chain: c44): jz2 = chain.last()
}
