package unnamed

/** Creates per-class caches (kotlin-reflect createCache); [mode] tells whether java.lang.ClassValue is available. */
object CacheFactory {
    val mode: Boolean = runCatching { Class.forName("java.lang.ClassValue") }.isSuccess

    fun create(compute: (Class<*>) -> Any): CacheHolder = CacheHolder(compute)
}
