package unnamed

/** A type parameter and its declared variance (kotlin-reflect TypeParameterDescriptor). */
interface TypeParamDescriptor : ClassifierDesc {
    fun variance(): TypeVariance
}
