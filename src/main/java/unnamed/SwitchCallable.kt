/*
 * Shows language rows through a ListAdapter: submitItems hands each list to DiffUtil, and
 * onBindViewHolder fills a Holder from its ItemData. The callback rebuilds the list to move the
 * selection, so the selected row lives only in the items' isSelected flags.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The languages of the app language sheet, each under its flag and its own name; a tap (ClickDispatcher
 * kind 0) makes it the app language (LambdaDispatcher kind 0) and marks it.
 */
class SwitchCallable(private val fragment: AppLanguageFragment) :
    ListAdapter<ItemData, SwitchCallable.Holder>(DIFF) {

    /**
     * Built once per adapter. The callback passes each tapped item to it, then resubmits the list
     * with isSelected set only on rows equal to the tapped one; for example, [en selected, fr]
     * tapped on fr gives [en, fr selected].
     */
    private val setAppLanguage = LambdaDispatcher(fragment, 0)

    /** What a tap on a language does. */
    @JvmField
    val callback: (ItemData) -> Unit = { item ->
        setAppLanguage.invoke(item)
        submitItems(currentList.map { it.copy(isSelected = it == item) })
    }

    fun submitItems(items: List<ItemData>) = submitList(items)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.flag)
        val name: TextView = view.findViewById(R.id.languageName)
        val selectedMark: View = view.findViewById(R.id.selectedMark)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_app_language, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.flag.setImageResource(item.icon)
        // The language is named in its own locale and capitalised with it, so Locale "fr" shows
        // "Français".
        holder.name.text = item.locale.getDisplayLanguage(item.locale).replaceFirstChar { it.titlecase(item.locale) }
        // INVISIBLE keeps the mark's space, so rows don't shift when the selection moves.
        holder.selectedMark.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener(ClickDispatcher(0, this, item))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ItemData>() {
            // Rows match by locale and differ by whole-item equality, so a selection change
            // rebinds just the rows whose flag flipped.
            override fun areItemsTheSame(old: ItemData, new: ItemData) = old.locale == new.locale
            override fun areContentsTheSame(old: ItemData, new: ItemData) = old == new
        }
    }
}

