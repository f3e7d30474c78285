package unnamed

/** The computations behind ClassReflectionCache's caches: each maps a Java class to its KClassImpl. */
object CacheComputations {
    val KCLASS_FACTORY: (Class<*>) -> Any = { KClassImpl(it) }
    val SECONDARY_FACTORY: (Class<*>) -> Any = { KClassImpl(it) }
    val WARMUP_FACTORY_ONE: (Class<*>) -> Any = { KClassImpl(it) }
    val WARMUP_FACTORY_TWO: (Class<*>) -> Any = { KClassImpl(it) }
    val WARMUP_FACTORY_THREE: (Class<*>) -> Any = { KClassImpl(it) }
}
