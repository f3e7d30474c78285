package unnamed

/** A flexible type between two simple bounds; its constructor is the lower bound's (kotlin-reflect FlexibleTypeImpl). */
class FlexibleTypePair(val lowerBound: SimpleKotlinType, val upperBound: SimpleKotlinType) : UnwrappedKotlinType() {
    override fun typeConstructorRef(): KTypeConstructor = lowerBound.typeConstructorRef()

    override fun toString(): String = "($lowerBound..$upperBound)"
}
