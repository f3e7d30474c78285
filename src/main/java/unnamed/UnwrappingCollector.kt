package unnamed

import kotlinx.coroutines.flow.FlowCollector

class UnwrappingCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<ue4<T>> {
    /**
     * Only cn0 reaches downstream; w81 and fm3 rethrow their wrapped throwable, and uy4 always
     * throws.
     */
    override suspend fun emit(value: ue4<T>) =
        when (value) {
            is cn0 -> downstream.emit(value.a)
            is w81 -> throw value.a
            is fm3 -> throw value.a
            is uy4 ->
                throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                )
        }
}
