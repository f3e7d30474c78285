package unnamed

/** Name filter that accepts every name (kotlin-reflect MemberScope.ALL_NAME_FILTER). */
object AllNamesFilter : (Name) -> Boolean {
    override fun invoke(name: Name): Boolean = true
}
