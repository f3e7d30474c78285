package unnamed

/**
 * A simple type made of a constructor, its arguments, nullability and member scope;
 * refinedTypeFactory gives the type refined for another module (kotlin-reflect SimpleTypeImpl).
 */
class SimpleTypeInstance(
    val constructor: KTypeConstructor,
    val arguments: List<*>,
    val nullable: Boolean,
    private val memberScope: MemberScopeRef,
    val refinedTypeFactory: (TypeRefiner) -> SimpleKotlinType?
) : SimpleKotlinType() {
    override fun typeConstructorRef(): KTypeConstructor = constructor

    override fun memberScope(): MemberScopeRef = memberScope
}
