/*
 * Collects a ChannelFlow by starting a producer coroutine that fills a new channel through
 * produceImpl, while the calling coroutine emits each received element to the collector.
 * coroutineScope returns only after both have finished.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.newCoroutineContext

suspend fun <T> ChannelFlow<T>.collectTo(collector: FlowCollector<T>) = coroutineScope {
    // An optional capacity (-3) falls back to a buffered channel
    val produceCapacity = if (capacity == -3) Channel.BUFFERED else capacity
    val channel = Channel<T>(produceCapacity, onBufferOverflow)
    val producer = ProducerCoroutine(newCoroutineContext(context), channel)
    // ATOMIC start makes the producer begin running even if cancellation arrives before it starts.
    producer.start(CoroutineStart.ATOMIC, producer) { produceImpl(this) }
    collector.emitAll(producer)
}
