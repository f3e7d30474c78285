/*
 * Sends each emitted value into a channel paired with this collector's index, then yields so other
 * coroutines can run between emissions.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class ChannelFlowCollector(
	private val channel: SendChannel<IndexedValue<Any?>>,
	private val index: Int
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		channel.send(IndexedValue(index, value))
		yield()
	}
}
