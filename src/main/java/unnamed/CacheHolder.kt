package unnamed

import java.util.concurrent.ConcurrentHashMap

/** A per-class cache: values computed by [compute] and kept in [cache] (kotlin-reflect CacheByClass). */
class CacheHolder(val compute: (Class<*>) -> Any) {
    val cache = ConcurrentHashMap<Class<*>, Any>()
}
