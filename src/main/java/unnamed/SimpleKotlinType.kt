package unnamed

/** A simple, not flexible type and its member scope (kotlin-reflect SimpleType). */
abstract class SimpleKotlinType : UnwrappedKotlinType() {
    abstract fun memberScope(): MemberScopeRef
}
