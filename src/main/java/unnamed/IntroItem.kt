/*
 * Names the kinds of writing shown in the onboarding intro and lists them in a RecyclerView. Each
 * enum entry carries a string resource id. The adapter inflates one TextView row per item and sets
 * that string on it, and a DiffUtil callback decides which rows changed when a new list is
 * submitted.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The things the onboarding intro shows the app can write. */
enum class IntroItem(@StringRes val text: Int) {
    EMAIL(R.string.intro_item_email),
    POST(R.string.intro_item_post),
    STORY(R.string.intro_item_story),
    ESSAY(R.string.intro_item_essay),
    POEM(R.string.intro_item_poem),
    SUMMARY(R.string.intro_item_summary),
    LETTER(R.string.intro_item_letter)
}

/** The onboarding intro's list: one row per item (items repeat, so rows are compared by position). */
class ShortIntroAdapter : ListAdapter<IntroItem, ShortIntroAdapter.Holder>(SameItem) {
    /**
     * The row layout's root must be a TextView, since onCreateViewHolder casts the inflated view
     * to one.
     */
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_intro, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * setText with an Int looks the value up as a string resource id.
         */
        holder.text.setText(getItem(position).text)
    }

    private object SameItem : DiffUtil.ItemCallback<IntroItem>() {
        /**
         * Enum entries compare by identity, so both checks are the same test. Rows holding the
         * same entry count as one item with unchanged contents.
         */
        override fun areItemsTheSame(a: IntroItem, b: IntroItem) = a == b
        override fun areContentsTheSame(a: IntroItem, b: IntroItem) = a == b
    }
}
