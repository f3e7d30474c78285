package unnamed

/** A class, with its name, type constructor and member scopes (kotlin-reflect ClassDescriptor). */
interface KClassDescriptor : ClassifierDesc {
    fun fqNameUnsafe(): SafeFqName

    fun typeConstructor(): KTypeConstructor

    fun unsubstitutedMemberScope(): MemberScopeRef

    fun memberScope(substitution: ConstructorSubstitution): MemberScopeRef
}
