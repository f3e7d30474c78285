package unnamed

/** The member scope of an intersection type, over the scopes of the types it intersects (kotlin-reflect TypeIntersectionScope). */
object IntersectionScopes {
    fun create(message: String, types: Collection<BaseKotlinType>): MemberScopeRef = IntersectionScope(message, types.toList())

    private class IntersectionScope(val debugName: String, val types: List<BaseKotlinType>) : MemberScopeRef {
        override fun toString(): String = debugName
    }
}
