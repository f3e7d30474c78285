package unnamed

/** The saved chat HistoryViewModel holds for its detail screen (ChatDetailFragment reads it). */
typealias JobHandle = ChatConversation
