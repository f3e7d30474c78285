package unnamed

/** A JVM array type (kotlin-reflect JvmType.Array). */
class ArrayTypeRef(val elementType: JvmTypeRef) : JvmTypeRef()
