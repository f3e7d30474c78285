/*
 * Collects the flow at index into the shared channel, passing its index along; the counter,
 * decremented in finally even on failure, lets the last flow to finish close the channel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

internal suspend fun mergeCollectJob(
    flows: Array<out Flow<Any?>>,
    index: Int,
    remaining: AtomicInteger,
    onComplete: SendChannel<IndexedValue<Any?>>,
) {
    try {
        flows[index].collect(ChannelFlowCollector(onComplete, index))
    } finally {
        // Signal completion once the last flow has finished
        if (remaining.decrementAndGet() == 0) {
            onComplete.close(null)
        }
    }
}
