package unnamed

/** Rebuilds a simple type with a given member scope over the refined constructor; null when the refiner refines nothing (kotlin-reflect KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope refinement lambda); kind is its merged-lambda tag. */
class ScopeTypeFactory(
    val constructor: KTypeConstructor,
    val arguments: List<*>,
    val attributes: TypeAttrs,
    val nullable: Boolean,
    val memberScope: MemberScopeRef,
    val kind: Int
) : (TypeRefiner) -> SimpleKotlinType? {
    override fun invoke(refiner: TypeRefiner): SimpleKotlinType? =
        refiner.refineConstructor(constructor)?.let { UiHelpers.createSimpleTypeWithMemberScope(attributes, it, arguments, nullable, memberScope) }
}
