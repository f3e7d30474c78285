package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Runs the repository's action for one value with the given collector.
suspend fun ActionContinuation(repository: ViewModelRepository, collector: FlowCollector<Any?>, value: Any?) {
    // Suspends until the repository's action finishes with this collector and value.
    repository.action(collector, value)
}
