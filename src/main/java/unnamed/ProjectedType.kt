package unnamed

/** A type argument: a type with its variance; a null type is a star projection (kotlin-reflect TypeProjectionImpl / StarProjectionImpl). */
class ProjectedType(val type: BaseKotlinType?, val variance: TypeVariance) {
    override fun toString(): String = if (type == null) "*" else "$variance $type"
}
