package unnamed

/** The type system operations used on types (kotlin-reflect ClassicTypeSystemContext): A = asSimpleType, M = lowerBoundIfFlexible. */
interface d70 {
    fun A(type: mc2): ba4?

    fun M(type: mc2): ba4
}
