package unnamed

/** Type helpers (kotlin-reflect TypeUtils). */
object TypeHelpers {
    /** The star projection of [parameter]: any type, read as out. */
    fun starProjection(parameter: TypeParamDescriptor, attributes: ErasureTypeAttributes): ProjectedType =
        ProjectedType(null, TypeVariance.OUT_VARIANCE)
}
