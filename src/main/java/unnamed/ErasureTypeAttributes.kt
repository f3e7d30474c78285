package unnamed

/** How an erased type is used (kotlin-reflect ErasureTypeAttributes). */
interface ErasureTypeAttributes
