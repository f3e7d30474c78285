package unnamed

/**
 * Memory cache made of a primary cache, looked up first, and a secondary one.
 */
class MemoryCache(
    val primaryCache: coil.memory.MemoryCache,
    val secondaryCache: coil.memory.MemoryCache,
)
