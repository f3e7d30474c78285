package unnamed

/** Type arguments given per parameter of a type constructor (kotlin-reflect TypeConstructorSubstitution). */
class ConstructorSubstitution(val arguments: Map<Any?, Any?>) {
    object Factory {
        /** Pairs the constructor's parameters with [arguments] in order. */
        fun create(constructor: KTypeConstructor, arguments: List<*>): ConstructorSubstitution =
            ConstructorSubstitution(constructor.parameters().zip(arguments).toMap())
    }

    companion object {
        @JvmField
        val factory = Factory
    }
}
