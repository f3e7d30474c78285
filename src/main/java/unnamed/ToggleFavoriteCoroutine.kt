/*
 * Flips the favorite flag of a chat or history row in the database. The current row is read first,
 * and nothing is written when it is missing.
 */
package unnamed

import ai.content.generator.writer.assistant.history.HistoryViewModel

suspend fun toggleFavorite(itemHolder: ItemDataC, viewModel: HistoryViewModel) {

    // Items without a history item are treated as chats, so chat must then be non-null or the !!
    // throws.
    if (itemHolder.historyItem == null) {
        val interested = viewModel.genieDao.getItem(itemHolder.chat!!.created)
        // The new flag is the negation of the stored one, not of the flag held in memory.
        if (interested != null)
            viewModel.genieDao.updateItem(
                isFavorite = interested.isFavorite.not(),
                created = itemHolder.chat!!.created
            )
    } else {
        val interested = viewModel.genieDao.getHistoryItem(itemHolder.historyItem!!.created)
        if (interested != null)
            viewModel.genieDao.updateHistoryItem(
                isFavorite = interested.isFavorite.not(),
                created = itemHolder.historyItem!!.created
            )
    }
}
