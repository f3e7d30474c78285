package unnamed

/** The attributes carried by a type (kotlin-reflect TypeAttributes). */
interface TypeAttrs {
    fun isEmpty(): Boolean
}
