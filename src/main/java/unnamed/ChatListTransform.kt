package unnamed

/** The order of the chat tab's recent conversations (ChatListUpdater): kind 0, newest first. */
class ChatListTransform(val kind: Int) : Comparator<ChatConversation> {
    override fun compare(a: ChatConversation, b: ChatConversation): Int = compareValues(b.created, a.created)
}
