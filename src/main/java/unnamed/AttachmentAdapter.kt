/*
 * Lists attachments as uri strings, each shown in an ImageView inflated from item_attachment.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The images attached to the customer service form, each shown from its uri. */
class AttachmentAdapter : ListAdapter<String, AttachmentAdapter.Holder>(Diff) {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * The layout's root must be an ImageView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_attachment, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * The string is parsed again on every bind.
         */
        holder.image.setImageURI(Uri.parse(getItem(position)))
    }

    private object Diff : DiffUtil.ItemCallback<String>() {
        /**
         * The string is both identity and content, so a changed uri counts as a removal and an
         * insertion.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
