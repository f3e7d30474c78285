package unnamed

/** A channel whose state is one waiting sender or the queue of them (kotlinx.coroutines AbstractSendChannel). */
interface ChannelImpl<E> {
    val state: Any?
}
