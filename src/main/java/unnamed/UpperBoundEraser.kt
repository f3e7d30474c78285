package unnamed

/** Erases type parameters to their upper bounds (kotlin-reflect TypeParameterUpperBoundEraser). */
interface UpperBoundEraser
