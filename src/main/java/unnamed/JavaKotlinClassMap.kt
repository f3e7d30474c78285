/*
 * Holds two fixed lookup tables keyed by SafeFqName. One maps Kotlin read-only collection names to
 * their mutable forms, the other maps Java platform class names to the Kotlin classes they stand
 * for. Both are built once, when the object is first initialized. Lookups depend on SafeFqName's
 * equals and hashCode matching the wrapped names.
 */
package unnamed

/** Java classes and their Kotlin built-in counterparts, and read-only collections and their mutable forms (kotlin-reflect JavaToKotlinClassMap). */
object JavaKotlinClassMap {
    /**
     * Kotlin function types use this prefix followed by their parameter count, e.g.
     * kotlin.jvm.functions.Function2 for two parameters.
     */
    val functionPrefix = "kotlin.jvm.functions.Function"

    /**
     * Both sides get the kotlin.collections. prefix, so "Map.Entry" becomes
     * kotlin.collections.Map.Entry mapped to kotlin.collections.MutableMap.MutableEntry.
     * JavaSpecialTypes exposes this same map.
     */
    val readOnlyToMutable: Map<SafeFqName, SafeFqName> = mapOf(
        "Iterable" to "MutableIterable",
        "Iterator" to "MutableIterator",
        "Collection" to "MutableCollection",
        "List" to "MutableList",
        "Set" to "MutableSet",
        "ListIterator" to "MutableListIterator",
        "Map" to "MutableMap",
        "Map.Entry" to "MutableMap.MutableEntry"
    ).entries.associate { SafeFqName("kotlin.collections." + it.key) to SafeFqName("kotlin.collections." + it.value) }

    /**
     * Nested classes use dots, e.g. java.util.Map.Entry, as ReflectedClass.getFqName produces by
     * replacing $. A binary name like java.util.Map$Entry finds nothing. Wrappers map to Kotlin
     * primitives, e.g. java.lang.Integer to kotlin.Int.
     */
    private val javaToKotlin: Map<SafeFqName, SafeFqName> = mapOf(
        "java.lang.Object" to "kotlin.Any",
        "java.lang.String" to "kotlin.String",
        "java.lang.CharSequence" to "kotlin.CharSequence",
        "java.lang.Throwable" to "kotlin.Throwable",
        "java.lang.Cloneable" to "kotlin.Cloneable",
        "java.lang.Number" to "kotlin.Number",
        "java.lang.Comparable" to "kotlin.Comparable",
        "java.lang.Enum" to "kotlin.Enum",
        "java.lang.annotation.Annotation" to "kotlin.Annotation",
        "java.lang.Boolean" to "kotlin.Boolean",
        "java.lang.Character" to "kotlin.Char",
        "java.lang.Byte" to "kotlin.Byte",
        "java.lang.Short" to "kotlin.Short",
        "java.lang.Integer" to "kotlin.Int",
        "java.lang.Long" to "kotlin.Long",
        "java.lang.Float" to "kotlin.Float",
        "java.lang.Double" to "kotlin.Double",
        "java.lang.Iterable" to "kotlin.collections.Iterable",
        "java.util.Iterator" to "kotlin.collections.Iterator",
        "java.util.Collection" to "kotlin.collections.Collection",
        "java.util.List" to "kotlin.collections.List",
        "java.util.Set" to "kotlin.collections.Set",
        "java.util.ListIterator" to "kotlin.collections.ListIterator",
        "java.util.Map" to "kotlin.collections.Map",
        "java.util.Map.Entry" to "kotlin.collections.Map.Entry"
    ).entries.associate { SafeFqName(it.key) to SafeFqName(it.value) }

    /** The Kotlin class a Java class maps to, or null when it has none. */
    fun mapJavaToKotlin(fqName: SafeFqName): SafeFqName? = javaToKotlin[fqName]
}
