package unnamed

/** A Kotlin type (kotlin-reflect KotlinType). */
interface BaseKotlinType {
    fun typeConstructorRef(): KTypeConstructor
}
