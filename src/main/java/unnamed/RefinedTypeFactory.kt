package unnamed

/** Rebuilds a simple type over the refined constructor; null when the refiner refines nothing (kotlin-reflect KotlinTypeFactory.simpleType refinement lambda). */
class RefinedTypeFactory(
    val arguments: List<*>,
    val attributes: TypeAttrs,
    val constructor: KTypeConstructor,
    val nullable: Boolean
) : (TypeRefiner) -> SimpleKotlinType? {
    override fun invoke(refiner: TypeRefiner): SimpleKotlinType? =
        refiner.refineConstructor(constructor)?.let { UiHelpers.createTypeWithScope(attributes, it, arguments, nullable, refiner) }
}
