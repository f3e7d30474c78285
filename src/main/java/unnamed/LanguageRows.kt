package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

// The parts TranslationItemAdapter (the translate sheet's language rows) is built from.

/** A ListAdapter of languages whose rows are made from the RecyclerView they go into. */
abstract class DiffListAdapter(diffCallback: DiffUtil.ItemCallback<LanguageState>) :
    ListAdapter<LanguageState, BaseViewHolder>(diffCallback) {

    abstract fun onCreateViewHolder(parent: RecyclerView): BaseViewHolder

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        onCreateViewHolder(parent as RecyclerView)
}

/** A list row's holder. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/** What a row does with its language: a tap, the star, a long press. */
fun interface ItemAction {
    operator fun invoke(language: LanguageState)
}

/** A language row with its three actions. */
class LanguageViewHolder(
    @JvmField val binding: LanguageItemBinding,
    val clickHandler: ItemAction,
    val favoriteHandler: ItemAction,
    val longClickHandler: ItemAction
) : BaseViewHolder(binding.root)

/** A tap on a row's name (kind 0) or on its star (kind 1). */
class LanguageClickListener(
    private val holder: LanguageViewHolder,
    private val language: LanguageState,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) holder.clickHandler(language) else holder.favoriteHandler(language)
    }
}

/** A long press on a row's name. */
class ItemLongClickListener(
    private val holder: LanguageViewHolder,
    private val language: LanguageState,
    private val kind: Int
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        holder.longClickHandler(language)
        return true
    }
}

/** Rows are the same language when their codes are; a change of state redraws the row. */
class LanguageDiffCallback : DiffUtil.ItemCallback<LanguageState>() {
    override fun areItemsTheSame(oldItem: LanguageState, newItem: LanguageState): Boolean =
        oldItem.languageCode == newItem.languageCode

    override fun areContentsTheSame(oldItem: LanguageState, newItem: LanguageState): Boolean =
        oldItem == newItem
}

/** ContextCompat's colour of a colour resource. */
object ContextColors {
    @JvmStatic
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}

/** The theme's colour of an attribute (ThemeUtils.colorFromAttr). */
object ThemeColors {
    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attr: Int): Int = ThemeUtils.colorFromAttr(context, attr)
}

/** A name as a row shows it: with a capital first letter ("español" -> "Español"). */
object DisplayText {
    @JvmStatic
    fun format(text: String): String = text.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
