package unnamed

import ai.content.generator.writer.assistant.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The app's versions on the version-info timeline, oldest first; [number] is the version times ten
 * (45 is 4.5, the current one). Each has its change-log entry: the newest version the newest entry.
 */
enum class VersionType(val number: Int) {
    V3_7(37), V3_8(38), V3_9(39), V4_0(40), V4_1(41), V4_2(42), V4_3(43), V4_4(44), V4_5(45);

    /** The version as shown, e.g. "4.5". */
    val label: String get() = "${number / 10}.${number % 10}"

    /** This version's change-log entry (the change log, newest first, as InitializerKind kind 17 builds it). */
    val info: GenieVersionInfo get() = InitializerKind.SCREEN_SEVENTEEN.buildItems()[entries.size - 1 - ordinal] as GenieVersionInfo
}

private object SameVersion : DiffUtil.ItemCallback<VersionType>() {
    override fun areItemsTheSame(a: VersionType, b: VersionType) = a == b
    override fun areContentsTheSame(a: VersionType, b: VersionType) = a == b
}

/** The version timeline: one point per version, showing its number. */
class VersionTimelineAdapter : ListAdapter<VersionType, VersionTimelineAdapter.Holder>(SameVersion) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_version_timeline, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = getItem(position).label
    }
}

/** The versions' change log: for each version its title and text. */
class VersionListProvider : ListAdapter<VersionType, VersionListProvider.Holder>(SameVersion) {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val description: TextView = view.findViewById(R.id.description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_new_version_feature, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val version = getItem(position)
        holder.title.text = "${version.label} · ${holder.itemView.context.getString(version.info.title)}"
        holder.description.setText(version.info.text)
    }
}
