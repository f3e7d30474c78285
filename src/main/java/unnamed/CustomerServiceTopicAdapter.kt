/*
 * Shows each topic as a radio-button row whose text and checked state come from the topic.
 * ListAdapter diffs each submitted list with Diff, so only changed rows rebind. Each bind attaches
 * a ClickDispatcher kind 10 carrying the topic bound at that moment.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The customer service topics, the chosen one checked; a tap hands the topic to [callback] (ClickDispatcher.java case 10). */
class CustomerServiceTopicAdapter(@JvmField val callback: (CustomerServiceTopic) -> Unit) :
    ListAdapter<CustomerServiceTopic, CustomerServiceTopicAdapter.Holder>(Diff) {

    class Holder(val button: RadioButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_customer_service_topic, parent, false) as RadioButton)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val topic = getItem(position)
        holder.button.setText(topic.stringRes)
        holder.button.isChecked = topic.isSelected
        holder.button.setOnClickListener(ClickDispatcher(10, this, topic))
    }

    private object Diff : DiffUtil.ItemCallback<CustomerServiceTopic>() {
        /**
         * Rows are matched by topic type, so two topics of the same type count as one row.
         */
        override fun areItemsTheSame(oldItem: CustomerServiceTopic, newItem: CustomerServiceTopic) = oldItem.type == newItem.type
        override fun areContentsTheSame(oldItem: CustomerServiceTopic, newItem: CustomerServiceTopic) = oldItem == newItem
    }
}
