package unnamed

/** The variance of a type parameter or argument, and whether it may stand in an out position (kotlin-reflect Variance). */
enum class TypeVariance(val allowsOutPosition: Boolean) {
    INVARIANT(true),
    IN_VARIANCE(false),
    OUT_VARIANCE(true)
}
