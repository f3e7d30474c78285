package unnamed

import ai.content.generator.writer.assistant.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.materialswitch.MaterialSwitch
import androidx.datastore.preferences.core.Preferences

/** One "what's new" entry of the new-version screen. */
data class NewVersionFeature(@StringRes val title: Int, @StringRes val description: Int)

/** The label of the new-version screen's choice to use the latest AI model. */
@JvmField
val USE_LATEST_MODEL: Int = R.string.use_latest_model

/** The new-version screen's "what's new" list (the screen names it HistoryAdapter). */
class NewVersionFeatureAdapter : ListAdapter<NewVersionFeature, NewVersionFeatureAdapter.Holder>(SameFeature) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_new_version_feature, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.setText(item.title)
        holder.description.setText(item.description)
    }

    private object SameFeature : DiffUtil.ItemCallback<NewVersionFeature>() {
        override fun areItemsTheSame(a: NewVersionFeature, b: NewVersionFeature) = a.title == b.title
        override fun areContentsTheSame(a: NewVersionFeature, b: NewVersionFeature) = a == b
    }
}

/**
 * The new-version screen's choices: each a preference key and the label of its switch. A switch
 * shows whether the choice is taken; the screen's continue action takes them.
 */
class ChoiceAdapter : ListAdapter<Pair<Preferences.Key<Boolean>, Int>, ChoiceAdapter.Holder>(SameChoice) {
    /** The keys whose switch is on; every choice starts on. */
    val chosen = mutableSetOf<Preferences.Key<Boolean>>()

    class Holder(val toggle: MaterialSwitch) : RecyclerView.ViewHolder(toggle)

    override fun submitList(list: List<Pair<Preferences.Key<Boolean>, Int>>?) {
        list?.forEach { chosen += it.first }
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_new_version_choice, parent, false) as MaterialSwitch)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (key, label) = getItem(position)
        holder.toggle.setOnCheckedChangeListener(null)
        holder.toggle.setText(label)
        holder.toggle.isChecked = key in chosen
        holder.toggle.setOnCheckedChangeListener { _, checked -> if (checked) chosen += key else chosen -= key }
    }

    private object SameChoice : DiffUtil.ItemCallback<Pair<Preferences.Key<Boolean>, Int>>() {
        override fun areItemsTheSame(a: Pair<Preferences.Key<Boolean>, Int>, b: Pair<Preferences.Key<Boolean>, Int>) = a.first == b.first
        override fun areContentsTheSame(a: Pair<Preferences.Key<Boolean>, Int>, b: Pair<Preferences.Key<Boolean>, Int>) = a == b
    }
}
