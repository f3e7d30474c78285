/*
 * Builds a producer block that collects the given flow and sends each element into the producer's
 * channel through the internal SendingCollector.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector

fun collectingCoroutine(flow: Flow<Any>): suspend ProducerScope<Any>.() -> Unit = {
    flow.collect(SendingCollector(this))
}
