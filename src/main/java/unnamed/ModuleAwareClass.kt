package unnamed

/** A class whose member scopes can be refined for a module (kotlin-reflect ModuleAwareClassDescriptor). */
interface ModuleAwareClass : KClassDescriptor {
    fun refinedUnsubstitutedScope(refiner: TypeRefiner): MemberScopeRef

    fun refinedMemberScope(substitution: ConstructorSubstitution, refiner: TypeRefiner): MemberScopeRef
}
