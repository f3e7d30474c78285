package unnamed

/** Scope that forwards every lookup to the scope returned by [i]. */
abstract class AbstractScopeAdapter : fr2 {
    abstract fun i(): fr2

    final override fun a(name: gy2, location: u23): e70? {
        return i().a(name, location)
    }

    /**
     * b, c and g stay open for subclasses to override, while a, d, e and f always delegate.
     */
    override fun b(name: gy2, location: u23): Collection<*> {
        return i().b(name, location)
    }

    override fun c(name: gy2, location: u23): Collection<*> {
        return i().c(name, location)
    }

    final override fun d(): Set<gy2> {
        return i().d()
    }

    final override fun e(): Set<gy2> {
        return i().e()
    }

    final override fun f(): Set<gy2>? {
        return i().f()
    }

    override fun g(kindFilter: pt0, nameFilter: (gy2) -> Boolean): Collection<*> {
        return i().g(kindFilter, nameFilter)
    }

    /** Follows nested adapters down to the innermost scope. */
    fun h(): fr2 {
        // This calls i() more than once, so i() must return the same scope on each call.
        return if (i() is AbstractScopeAdapter) {
            (i() as AbstractScopeAdapter).h()
        } else {
            i()
        }
    }
}
