package unnamed

/** Why an error scope was made, as a debug message pattern (kotlin-reflect ErrorScopeKind). */
enum class ErrorScopeKind(val debugMessage: String) {
    SCOPE_FOR_ABBREVIATION_TYPE("Scope for abbreviation %s"),
    INTEGER_LITERAL_TYPE_SCOPE("Scope for integer literal type %s")
}
