/*
 * Subclasses supply only the scope from i(), which is called again on every lookup and never
 * cached, so it may change between calls. Classifier lookup and the three name-set queries are
 * final and always forward. Function, variable and descriptor lookups stay open so a subclass can
 * filter or extend them.
 */
package unnamed

/** Scope that forwards every lookup to the scope returned by [i]. */
abstract class AbstractScopeAdapter : DescriptorScope {
    abstract fun i(): DescriptorScope

    final override fun getContributedClassifier(name: Name, location: LookupSource): Classifier? {
        return i().getContributedClassifier(name, location)
    }

    override fun getContributedFunctions(name: Name, location: LookupSource): Collection<*> {
        return i().getContributedFunctions(name, location)
    }

    override fun getContributedVariables(name: Name, location: LookupSource): Collection<*> {
        return i().getContributedVariables(name, location)
    }

    final override fun getFunctionNames(): Set<Name> {
        return i().getFunctionNames()
    }

    final override fun getVariableNames(): Set<Name> {
        return i().getVariableNames()
    }

    final override fun getClassifierNames(): Set<Name>? {
        return i().getClassifierNames()
    }

    override fun getContributedDescriptors(kindFilter: KindFilter, nameFilter: (Name) -> Boolean): Collection<*> {
        return i().getContributedDescriptors(kindFilter, nameFilter)
    }

    /** Follows nested adapters down to the innermost scope. */
    fun h(): DescriptorScope {
        // Recurses while the delegate is itself an adapter: for A wrapping B wrapping plain scope
        // S, A.h() calls B.h(), which returns S.
        return if (i() is AbstractScopeAdapter) {
            (i() as AbstractScopeAdapter).h()
        } else {
            i()
        }
    }
}
