package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Collection starts only when the returned lambda runs on an ItemSink.
 */
fun collectingCoroutine(flow: Flow<Any>): suspend ItemSink.() -> Unit = {
    flow.collect(ItemCollector(this))
}
