package unnamed

/** A JVM primitive type; null means void (kotlin-reflect JvmType.Primitive). */
class PrimitiveTypeRef(val primitive: PrimitiveKind?) : JvmTypeRef()
