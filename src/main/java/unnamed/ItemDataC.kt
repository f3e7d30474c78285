package unnamed

/** A history row as ToggleFavoriteCoroutine takes it: a write item or a chat. */
typealias ItemDataC = ChatOrWriteItem
