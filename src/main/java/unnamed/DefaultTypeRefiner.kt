package unnamed

/** The refiner that refines nothing (kotlin-reflect KotlinTypeRefiner.Default). */
class DefaultTypeRefiner private constructor() : TypeRefiner {
    override fun refineConstructor(constructor: KTypeConstructor): KTypeConstructor? = null

    companion object {
        @JvmField
        val instance = DefaultTypeRefiner()
    }
}
