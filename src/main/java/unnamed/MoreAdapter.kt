/*
 * Resolves each title to a MoreItemType again at every bind, and every row's ClickDispatcher
 * reports to the one MoreOwner created with the adapter.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The More list: one row per title; a tap hands the row's MoreItem to its MoreOwner (ClickDispatcher
 * kind 14), which hands the title to [onClick].
 */
class MoreAdapter(private val onClick: (String) -> Unit) : ListAdapter<String, MoreAdapter.Holder>(Diff) {

    private val owner = MoreOwner { onClick(it.title) }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_more, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val title = getItem(position)
        holder.text.text = title
        /**
         * An unmatched title gets a null listener, removing one left from an earlier bind of the
         * recycled row; matching goes through context.getString, so submitted titles must be those
         * same localized strings.
         */
        holder.text.setOnClickListener(MoreItemType.item(holder.text.context, title)?.let { ClickDispatcher(14, owner, it) })
    }

    /**
     * A title is its own identity, so an edited title is a removal plus an insertion.
     */
    private object Diff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
