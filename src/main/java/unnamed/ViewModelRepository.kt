package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A transformLatest flow: the flow it reads and the action run for each value (kotlinx.coroutines ChannelFlowTransformLatest). */
interface ViewModelRepository {
    val upstream: Flow<Any?>

    val action: suspend FlowCollector<Any?>.(Any?) -> Unit
}
