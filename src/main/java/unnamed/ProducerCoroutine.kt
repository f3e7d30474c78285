/*
 * A producer coroutine whose receiving side is delegated to the channel it fills, so receiving
 * from it receives from that channel. Cancelling it cancels both the coroutine and the channel
 * with the same cause. The two hidden overloads route to that path with a null cause.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/** A coroutine that produces into [channel]; readers receive from the coroutine itself (kotlinx.coroutines ProducerCoroutine). */
class ProducerCoroutine<E>(parentContext: CoroutineContext, private val channel: Channel<E>) :
    AbstractCoroutine<Unit>(parentContext, true, true), ReceiveChannel<E> by channel {

    /** Cancels the coroutine and its channel. */
    override fun cancel(cause: CancellationException?) {
        super<AbstractCoroutine>.cancel(cause)
        // Cancelling the channel as well ends receives that are suspended on it.
        channel.cancel(cause)
    }

    @Deprecated("Kept for binary compatibility", level = DeprecationLevel.HIDDEN)
    override fun cancel() {
        cancel(null as CancellationException?)
    }

    @Deprecated("Kept for binary compatibility", level = DeprecationLevel.HIDDEN)
    override fun cancel(cause: Throwable?): Boolean {
        cancel(null as CancellationException?)
        // This reports true whatever cause is passed.
        return true
    }
}
