package unnamed

/** Marks a list node as removed; a is the node that followed it (kotlinx.coroutines Removed). */
class us3(@JvmField val a: bl2)
