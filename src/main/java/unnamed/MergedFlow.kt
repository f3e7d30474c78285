package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A flow made of [count] source flows: of one, each value mapped by MappedFlowCollector for its
 * owner; (several sources go through the MergedFlow function).
 */
class MergedFlow private constructor(val count: Int, flow: Flow<Any?>) : Flow<Any?> by flow {

    constructor(count: Int, source: Flow<Any?>, owner: Any) :
        this(count, flow { source.collect(MappedFlowCollector(this, owner, 0)) })
}
