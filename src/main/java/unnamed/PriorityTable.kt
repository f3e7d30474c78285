package unnamed

/**
 * Assigns rank 0, 1 or 2 to five fixed keys.
 */
val priorities: Map<Any, Int> = buildMap {
    put(g95.c, 0)
    put(f95.c, 0)
    put(c95.c, 1)
    put(h95.c, 1)
    put(i95.c, 2)
}
