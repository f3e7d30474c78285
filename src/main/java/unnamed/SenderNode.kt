package unnamed

/** A waiting sender and the element it sends (kotlinx.coroutines SendElement). */
interface SenderNode<E> : ChannelNode {
    val element: E
}
