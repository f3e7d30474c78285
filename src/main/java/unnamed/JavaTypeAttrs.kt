package unnamed

/** Erasure attributes of a Java type: raw or not, and its flexibility (kotlin-reflect JavaTypeAttributes). */
interface JavaTypeAttrs : ErasureTypeAttributes {
    val isRaw: Boolean

    val flexibility: JavaFlexibility

    fun withFlexibility(flexibility: JavaFlexibility): JavaTypeAttrs
}
