package unnamed

/** Substitutes type arguments into a type (kotlin-reflect TypeSubstitutor); i = safeSubstitute. */
interface dx4 {
    fun i(type: TypeBase, howThisTypeIsUsed: e35): TypeBase
}
