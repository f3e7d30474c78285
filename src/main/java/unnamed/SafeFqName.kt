package unnamed

/** A dotted qualified name such as "kotlin.collections.List" (kotlin-reflect FqNameUnsafe / FqName / ClassId). */
data class SafeFqName(val value: String) {
    fun asSingleFqName(): SafeFqName = this

    override fun toString(): String = value
}
