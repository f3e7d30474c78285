package unnamed

import ai.content.generator.writer.assistant.global.EditRailView
import android.view.View

/** What a rail card runs when it is used; it gets the card's text, or null when the card has none. */
typealias MenuCallback = (String?) -> Unit

// The listeners EditRailView.setClickListener puts on its cards. Each runs the card's callback; the
// flags and numbers they are built with are the shapes setClickListener calls them in.

class FlagClickListener(private val onAction: MenuCallback?) : View.OnClickListener {
    constructor(flag: Boolean, rail: EditRailView, onAction: MenuCallback?) : this(onAction)
    constructor(rail: EditRailView, flag: Boolean, onAction: MenuCallback?, kind: Int) : this(onAction)

    override fun onClick(view: View) {
        onAction?.invoke(null)
    }
}

class RailActionClickListener(rail: EditRailView, private val onAction: MenuCallback?, kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        onAction?.invoke(null)
    }
}

/** Hands the card's [content] to its callback. */
class ToggleClickListener(rail: EditRailView, private val content: String?, private val onAction: MenuCallback?) : View.OnClickListener {
    override fun onClick(view: View) {
        onAction?.invoke(content)
    }
}

class CallbackClickListener(kind: Int, private val onAction: MenuCallback?) : View.OnClickListener {
    override fun onClick(view: View) {
        onAction?.invoke(null)
    }
}

/** A long click runs the callback and is consumed. */
class CallbackLongClickListener(private val onAction: MenuCallback?, kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        onAction?.invoke(null)
        return true
    }
}
