/*
 * Forwards each emitted value downstream in one of two ways, chosen by mode: mode 0 rebuilds the
 * view model's topic list, marking topics whose type matches the emitted topic, and any other mode
 * runs a suspend action on the value and passes it on unchanged.
 */
package unnamed

import ai.content.generator.writer.assistant.customer_service.CustomerServiceViewModel
import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector(
    val collector: FlowCollector<Any?>,
    val source: Any?,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val selectedValue = value as CustomerServiceTopic?
                val list = (source as CustomerServiceViewModel).repository.value.map { topic ->
                    topic.copy(
                        isSelected = topic.type == selectedValue?.type
                    )
                }
                // The whole rebuilt list is emitted, not the emitted topic itself.
                collector.emit(list)
            }

            else -> {
                val mapper = source as suspend (Any?) -> Any?
                // Runs the action for each value, then passes the original value on
                mapper(value)
                collector.emit(value)
            }
        }
    }
}
