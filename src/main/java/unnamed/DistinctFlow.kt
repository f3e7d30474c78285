package unnamed

/** A distinctUntilChanged flow: the key of each value and how two keys are compared (kotlinx.coroutines DistinctFlowImpl). */
interface DistinctFlow<T> {
    val keySelector: (T) -> Any?

    val areEquivalent: (Any?, Any?) -> Boolean
}
