package unnamed

/** The id of a class, its qualified name such as "kotlin/collections/List" (kotlin-reflect ClassId). */
data class ClassKey(val qualifiedName: String) {
    companion object {
        /** The id of the class named at [index] of [nameResolver]. */
        @JvmStatic
        fun classIdOf(nameResolver: NameLookup, index: Int): ClassKey = ClassKey(nameResolver.getQualifiedClassName(index))
    }
}
