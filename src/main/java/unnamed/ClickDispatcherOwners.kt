package unnamed

import android.widget.TextView

/*
 * The owners and rows of the ClickDispatcher kinds no rebuilt screen has: kind 2 (a chat list), 5
 * (the chat options), 9 (the customer service title), 11 and 12 (rows handed to a callback); and
 * kind 14's owner, which the More list (MoreAdapter) hands its rows to.
 */

/** A list of chats (the chat tab's recent chats); a tap on one hands it to [callback] (ClickDispatcher kind 2). */
class ListOwner(@JvmField val callback: (ChatConversation) -> Any?) {
    companion object {
        /** The list's only row kind. */
        @JvmField
        val viewType = 0
    }
}

/** The customer service form's title (ClickDispatcher kind 9). */
class SetupUiHolder(@JvmField val titleView: TextView)

/** A row handed to [RowOwner.callback]. */
interface RowItem

/** A list whose row tap hands the row to [callback] (ClickDispatcher kind 11). */
class RowOwner(@JvmField val callback: (RowItem) -> Unit) {
    companion object {
        /** The list's only version. */
        @JvmField
        val version = 0
    }
}

/** A row handed to [EntryOwner.callback]. */
interface EntryItem

/** A list whose row tap hands the row to [callback] (ClickDispatcher kind 12). */
class EntryOwner(@JvmField val callback: (EntryItem) -> Unit) {
    companion object {
        /** The list's only row kind. */
        @JvmField
        val viewType = 0
    }
}

/** A list of More items; a tap on one hands it to [callback] (ClickDispatcher kind 14). */
class MoreOwner(@JvmField val callback: (MoreItem) -> Unit) {
    companion object {
        /** The list's only version. */
        @JvmField
        val version = 0
    }
}
