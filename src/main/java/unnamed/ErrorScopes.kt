package unnamed

/** Scopes that stand in where a real one cannot be built (kotlin-reflect ErrorUtils). */
object ErrorScopes {
    fun createErrorScope(kind: ErrorScopeKind, throwExceptions: Boolean, vararg formatParams: String): MemberScopeRef =
        ErrorScope(kind, throwExceptions, String.format(kind.debugMessage, *formatParams))

    /** An empty scope, or one that throws on use when throwExceptions is set (kotlin-reflect ErrorScope / ThrowingScope). */
    private class ErrorScope(val kind: ErrorScopeKind, val throwExceptions: Boolean, val debugMessage: String) : MemberScopeRef {
        override fun toString(): String = "ErrorScope{$debugMessage}"
    }
}
