/*
 * Lazily maps Java classes to KClassImpl objects in a shared cache. The init block builds two
 * CacheHolders and runs three CacheFactory.create calls before any lookup.
 */
package unnamed

object ClassReflectionCache {
    val classCacheFirst: CacheHolder
    val classCacheSecond: CacheHolder

    init {
        val kClassFactory = CacheComputations.KCLASS_FACTORY
        val cacheStrategy = CacheFactory.mode
        classCacheFirst = CacheHolder(kClassFactory)
        classCacheSecond = CacheHolder(CacheComputations.SECONDARY_FACTORY)
        CacheFactory.create(CacheComputations.WARMUP_FACTORY_ONE)
        CacheFactory.create(CacheComputations.WARMUP_FACTORY_TWO)
        CacheFactory.create(CacheComputations.WARMUP_FACTORY_THREE)
    }

    fun getOrCreateKotlinClass(jClass: Class<*>): KClassImpl {
        val cacheHolder: CacheHolder = classCacheFirst
        val map = cacheHolder.cache
        var obj = map[jClass]
        if (obj == null) {
            obj = cacheHolder.compute.invoke(jClass)
            // If two threads miss at once, the value stored first wins and the other computed one
            // is dropped, so callers share one instance per class.
            val putIfAbsent = map.putIfAbsent(jClass, obj)
            if (putIfAbsent != null) {
                obj = putIfAbsent
            }
        }
        return obj as KClassImpl
    }

}
