package unnamed

/** A member scope of kotlin-reflect descriptors (MemberScope): lookups by name and the names it holds. */
interface DescriptorScope {
    fun getContributedClassifier(name: Name, location: LookupSource): Classifier?

    fun getContributedFunctions(name: Name, location: LookupSource): Collection<*>

    fun getContributedVariables(name: Name, location: LookupSource): Collection<*>

    fun getFunctionNames(): Set<Name>

    fun getVariableNames(): Set<Name>

    fun getClassifierNames(): Set<Name>?

    fun getContributedDescriptors(kindFilter: KindFilter, nameFilter: (Name) -> Boolean): Collection<*>
}
