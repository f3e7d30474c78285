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
import java.util.Locale

/**
 * The languages of the app language sheet, each under its flag and its own name; a tap makes it the
 * app language (applyAppLanguage) and marks it.
 */
class SwitchCallable(private val fragment: AppLanguageFragment) :
    ListAdapter<ItemData, SwitchCallable.Holder>(DIFF) {

    /** What a tap on a language does. */
    @JvmField
    val callback: (ItemData) -> Unit = { item ->
        fragment.applyAppLanguage(item)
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
        holder.name.text = item.locale.getDisplayLanguage(item.locale).replaceFirstChar { it.titlecase(item.locale) }
        holder.selectedMark.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { callback(item) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ItemData>() {
            override fun areItemsTheSame(old: ItemData, new: ItemData) = old.locale == new.locale
            override fun areContentsTheSame(old: ItemData, new: ItemData) = old == new
        }
    }
}

/**
 * Makes [item]'s language the app language: the app locale is set first, then its language code is
 * stored (a region is dropped) and the choice is logged by its English name.
 */
fun AppLanguageFragment.applyAppLanguage(item: ItemData) {
    val chosenLocale = item.locale
    AppLocales.setApplicationLocales(LocaleRequest(LocaleListWrapper(LocaleListFactory.create(arrayOf(chosenLocale)))))
    dataStoreManager.saveString(dataStoreManager.appLanguagePref, chosenLocale.language)
    AppInfo.logEvent("set_app_language_" + chosenLocale.getDisplayLanguage(Locale.ENGLISH))
}
