package unnamed

/** The queue of a channel's waiting senders, from its head (kotlinx.coroutines LockFreeLinkedListHead). */
interface ChannelState {
    val head: ChannelNode?
}
