package unnamed

/** The constructor of an intersection type and the types it intersects (kotlin-reflect IntersectionTypeConstructor). */
interface IntersectionConstructor : KTypeConstructor {
    val supertypes: Collection<BaseKotlinType>
}
