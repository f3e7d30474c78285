package unnamed

import androidx.datastore.core.DataMigration

// Runs the value through each step in turn; a step that applies replaces the value
// with its result and queues its clean-up.
internal fun <T> ItemCollectorCoroutine(
    source: List<DataMigration<T>>,
    destination: MutableList<suspend () -> Unit>,
): suspend (T) -> T = { start ->
    source.fold(start) { value, step ->
        if (step.shouldMigrate(value)) {
            // Queued before applyTo, so the clean-up is recorded even if applyTo throws.
            destination.add { step.cleanUp() }
            step.migrate(value)
        } else {
            value
        }
    }
}
