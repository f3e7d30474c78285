package unnamed

/** Computes the projection of an erased type parameter; UiHelpers carries it as a marker (kotlin-reflect ErasureProjectionComputer). */
interface ErasureProjector
