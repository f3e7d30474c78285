/*
 * Reads the given channel's state and sends into this channel the element of each sender node it
 * finds. If the state is itself a sender, its element is sent. If the state is a list, the element
 * of every sender node after head is sent.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel

/**
 * Emits values for all senders which are waiting in the channel
 */
internal suspend fun <E> SendChannel<E>.drainSenders(channel: ChannelImpl<E>) {
    val state = channel.state
    when (state) {
        is SenderNode<*> ->
            send(state.element as E)

        is ChannelState -> {
            val head = state.head
            if (head != null) {
                var current = head.next
                // The list is circular. The walk starts after head and stops on returning to it,
                // so head's own element is never sent.
                while (current != head) {
                    if (current is SenderNode<*>) {
                        send(current.element as E)
                    }
                    current = current.nextNode
                }
            }
        }
    }
}
