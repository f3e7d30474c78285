package unnamed

/** JVM primitive types and their descriptors (kotlin-reflect JvmPrimitiveType). */
enum class PrimitiveKind(private val descriptor: String) {
    BOOLEAN("Z"),
    CHAR("C"),
    BYTE("B"),
    SHORT("S"),
    INT("I"),
    FLOAT("F"),
    LONG("J"),
    DOUBLE("D");

    fun desc(): String = descriptor
}
