package unnamed

/** Refines types for the module they are seen from; null means nothing to refine (kotlin-reflect KotlinTypeRefiner). */
interface TypeRefiner {
    fun refineConstructor(constructor: KTypeConstructor): KTypeConstructor?
}
