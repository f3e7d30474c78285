package unnamed

/** A JVM object type by internal name, e.g. "java/lang/String" (kotlin-reflect JvmType.Object). */
class ObjectTypeRef(val internalName: String) : JvmTypeRef()
