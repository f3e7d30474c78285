package unnamed

/** How supertypes are mapped while checking subtyping; Z turns a type into the simple type to check (kotlin-reflect TypeCheckerState.SupertypesPolicy.DoCustomTransform). */
abstract class SupertypesPolicy {
    abstract fun Z(state: mv4, type: mc2): ba4
}
