package unnamed

/** The reflection view of a Java class (kotlin-reflect KClassImpl). */
class KClassImpl(val jClass: Class<*>)
