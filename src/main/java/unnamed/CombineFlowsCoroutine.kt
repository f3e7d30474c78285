/*
 * Combines several flows into one stream of arrays. One coroutine per flow sends indexed values
 * into a shared channel. This loop keeps the latest value of each flow and calls transform only
 * once every flow has emitted at least once. Values already waiting in the channel are drained as
 * one batch, so transform runs once per batch and not once per value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import unnamed.FlowSymbols.UNINITIALIZED

private suspend fun <T, R> combineFlows(scope: CoroutineScope, flows: Array<Flow<T>>, arrayFactory: () -> Array<T>?, transform: suspend FlowCollector<R>.(Array<T>) -> Unit, collector: FlowCollector<R>) {
    val size = flows.size
    if (size == 0) return
    // UNINITIALIZED marks flows not heard from yet. remainingWarmup counts them down, and
    // transform is held back until it reaches zero.
    val latestValues = arrayOfNulls<Any>(size)
    latestValues.fill(UNINITIALIZED)
    val channel = Channel<IndexedValue<T>>(size)
    val elementsToReceive = AtomicInteger(size)
    for (i in 0 until size) {
        scope.launch {
            mergeCollectJob(flows, i, elementsToReceive, channel as SendChannel<IndexedValue<Any?>>)
        }
    }
    // versionCounts records the batch in which each flow last delivered a value. When a flow
    // delivers again within the same batch, its newer value replaces the older one and draining
    // stops.
    val versionCounts = ByteArray(size)
    var currentVersion: Byte = 0
    var remainingWarmup = size
    while (true) {
        currentVersion++
        var result = channel.receiveCatching().getOrNull() ?: break
        var current: IndexedValue<T>? = result
        while (current != null) {
            val (index, value) = current
            val oldValue = latestValues[index]
            latestValues[index] = value
            if (oldValue === UNINITIALIZED) remainingWarmup--
            if (versionCounts[index] == currentVersion) break
            versionCounts[index] = currentVersion
            result = channel.tryReceive().getOrNull() ?: break
            current = result as IndexedValue<T>?
        }
        if (remainingWarmup == 0) {
            // When arrayFactory returns null, transform receives latestValues itself, and later
            // batches overwrite it. Otherwise, transform receives a filled copy.
            val arguments = arrayFactory()
            if (arguments == null) {
                @Suppress("UNCHECKED_CAST") transform(collector, latestValues as Array<T>)
            } else {
                latestValues.copyInto(arguments as Array<Any?>)
                transform(collector, arguments)
            }
        }
    }
}
