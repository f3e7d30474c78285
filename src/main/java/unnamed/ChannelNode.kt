package unnamed

/** A node of a channel's circular queue (kotlinx.coroutines LockFreeLinkedListNode). */
interface ChannelNode {
    val next: ChannelNode

    val nextNode: ChannelNode
}
