package unnamed

/** A simple type with non-empty attributes; everything else comes from the wrapped type (kotlin-reflect SimpleTypeWithAttributes). */
class AttributedSimpleType(val delegate: SimpleKotlinType, val attributes: TypeAttrs) : SimpleKotlinType() {
    override fun typeConstructorRef(): KTypeConstructor = delegate.typeConstructorRef()

    override fun memberScope(): MemberScopeRef = delegate.memberScope()
}
