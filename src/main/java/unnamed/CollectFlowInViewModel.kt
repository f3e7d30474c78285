/*
 * Collects the source's upstream flow through a LaunchingCollector given an empty Ref holder, the
 * scope, the source and the downstream collector.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CollectFlowInViewModel(val source: ViewModelRepository, val collector: FlowCollector<Any?>) { suspend fun collectInto(scope: CoroutineScope) {
 source.upstream.collect(LaunchingCollector(Ref.ObjectRef(), scope, source, collector))
 } }
