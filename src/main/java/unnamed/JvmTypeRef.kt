package unnamed

/** A JVM type: array, primitive (null primitive = void) or object (kotlin-reflect JvmType). */
sealed class JvmTypeRef
