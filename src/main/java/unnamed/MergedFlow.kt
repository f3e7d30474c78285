package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * A flow made of [count] source flows: of one, each value mapped by MappedFlowCollector for its
 * owner; of several, their latest values combined by a transform each time any of them emits.
 */
class MergedFlow private constructor(val count: Int, flow: Flow<Any?>) : Flow<Any?> by flow {

    constructor(count: Int, source: Flow<Any?>, owner: Any) :
        this(count, flow { source.collect(MappedFlowCollector(this, owner, 0)) })

    constructor(count: Int, sources: Array<out Flow<Any?>>, transform: suspend (Array<Any?>) -> Any?) :
        this(count, combine(sources.toList()) { transform(it) })
}
