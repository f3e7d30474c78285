/*
 * Binds SettingsItem rows into a RecyclerView list and diffs them so only changed rows are
 * rebound. Each bind fills the category header, title, icon and a subtitle chosen per
 * SettingsType, then shows either a switch or an end arrow. Views are reset on every bind because
 * holders are recycled across row types. Switch taps go to the view holder's handleToggleClick.
 * Other rows send a whole-row tap through a ClickDispatcher built from the holder and item. The
 * holder receives both handlers when it is created.
 */
package unnamed

import ai.content.generator.writer.assistant.settings.SettingsFragment
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class SettingsAdapter(
    val itemAction: SettingsClickHandler,
    val clickListener: ClickListener
) : ListAdapterBase<SettingsItem, SettingsViewHolder>(DIFF_CALLBACK) {

    /** The settings screen's rows: a tap goes to SettingsClickHandler kind 1, a switch is stored. */
    constructor(fragment: SettingsFragment) :
        this(SettingsClickHandler(fragment, 1), ClickListener { type, isChecked -> fragment.saveSwitch(type, isChecked) })

    companion object {
        // Rows are the same item when both the title resource and the string title match, so a
        // changed subtitle or switch state updates the row in place instead of removing and
        // reinserting it.
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SettingsItem>() {
            override fun areItemsTheSame(old: SettingsItem, new: SettingsItem): Boolean =
                old.title == new.title && old.stringTitle == new.stringTitle

            // Any change to a shown field, including the checked state, rebinds the row; catTitle
            // is not compared, so a header change alone does not trigger a rebind.
            override fun areContentsTheSame(old: SettingsItem, new: SettingsItem): Boolean =
                old.subTitle == new.subTitle &&
                        old.title == new.title &&
                        old.icon == new.icon &&
                        old.stringTitle == new.stringTitle &&
                        old.isChecked == new.isChecked &&
                        old.settingsType == new.settingsType
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView): SettingsViewHolder {
        val binding = SettingsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SettingsViewHolder(binding, clickListener, itemAction)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = getItem(position)
        val settingsType = item.settingsType

        with(holder.binding) {
            // Category Title (section header)
            item.catTitle?.let {
                settingsCatTitle.text = root.context.resources.getString(it)
            }

            // Main Title
            if (settingsType != SettingsType.APP_LANGUAGE) {
                // A non-blank string title takes priority over the title resource; language rows
                // skip this because their title is set from the locale further down.
                if (!item.stringTitle.isNullOrBlank()) {
                    settingsTitle.text = item.stringTitle
                } else {
                    item.title?.let {
                        settingsTitle.text = root.context.resources.getString(it)
                    }
                }
            }

            // Icon
            item.icon.let { iconResId ->
                icon.setImageResource(iconResId)
            }

            // Subtitle handling per type
            when (settingsType) {
                SettingsType.SELECT_MODEL -> {
                    // The subtitle holds a model key, and the first array entry containing it is
                    // shown, e.g. subtitle "mini" picks the first entry that contains "mini"; the
                    // first entry is used when none match.
                    val models = root.context.resources.getStringArray(2130903040)
                    settingsSubtitle.text =
                        models.firstOrNull { it.contains(item.subTitle as CharSequence) } ?: models.first()
                }

                SettingsType.DEFAULT_SUBTITLE -> {
                    settingsSubtitle.text = item.subTitle ?: root.context.getString(2132017612)
                }

                SettingsType.APP_LANGUAGE -> {
                    // The language code becomes its name in the device's default locale for the
                    // title and its English name for the subtitle, so "fr" on a German device
                    // gives "Französisch" above "French"; a null code yields empty names.
                    val language = Locale(item.subTitle ?: "", "").displayLanguage.toString()
                    settingsTitle.text = language.toDisplayText()
                    val displayLanguage = Locale(item.subTitle ?: "", "").getDisplayLanguage(Locale.ENGLISH)
                    settingsSubtitle.text = displayLanguage.toDisplayText()
                }

                // Null or blank subtitles fall back to a string resource, so the row does not show
                // empty text.
                SettingsType.CHAT_BACKGROUND -> {
                    settingsSubtitle.text = item.subTitle
                        ?.takeIf { it.isNotBlank() }
                        ?.toDisplayText()
                        ?: root.context.getString(2132017605)
                }

                // Without a subtitle the previous text is left in place
                else -> item.subTitle?.let { settingsSubtitle.text = it.toDisplayText() }
            }

            // Version Section
            appIconBg.visibility =
                if (settingsType == SettingsType.VERSION) View.VISIBLE else View.GONE
            // The version row shows its string title and tints both card and icon with one color.
            // Other rows get the default card color back, lose the icon tint and dim the icon.
            if (settingsType == SettingsType.VERSION) {
                settingsTitle.text = item.stringTitle
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        root.context,
                        2131100448
                    )
                )
                icon.setColorFilter(
                    ContextCompat.getColor(
                        root.context,
                        2131100448
                    )
                )
            } else {
                // This reset is needed because a recycled holder last bound as the version row
                // would otherwise keep its tint and card color.
                cardView.setCardBackgroundColor(ThemeUtils.colorFromAttr(root.context, com.google.android.material.R.attr.colorSurface))
                icon.clearColorFilter()
                icon.alpha = 0.85F
            }

            // Switch vs. Clickable Arrow
            val isSwitch = settingsType in listOf(
                SettingsType.CONFIRM_CREATE,
                SettingsType.CHAT_VOICE,
                SettingsType.AUTO_SEND_VOICE_INPUT,
                SettingsType.PUSH_NOTIFICATIONS
            )
            iconEnd.visibility = if (isSwitch) View.GONE else View.VISIBLE
            toggle.visibility = if (isSwitch) View.VISIBLE else View.GONE
            toggle.isChecked = item.isChecked
            // A push notification switch only displays its state and ignores taps, so the whole
            // row stays clickable and handles the tap instead.
            toggle.isClickable = settingsType != SettingsType.PUSH_NOTIFICATIONS

            // Click Listeners
            if (isSwitch && settingsType != SettingsType.PUSH_NOTIFICATIONS) {
                // By the time this listener runs, the click has already flipped toggle.isChecked,
                // so the holder receives the new state.
                toggle.setOnClickListener { _ ->
                    holder.handleToggleClick(this@with, settingsType, toggle.isChecked)
                }
                // Clearing the row listener stops a recycled holder from keeping a row tap handler
                // from an earlier non-switch row.
                root.setOnClickListener(null)
            } else {
                root.setOnClickListener(ClickDispatcher(16, holder, item))
            }

            // Visibility Logic (CatTitle, Subtitle)
            settingsCatTitle.visibility = if (item.catTitle != null) View.VISIBLE else View.GONE
            // The subtitle is hidden when blank or equal to "en". Credits rows, and the rows with a
            // fallback subtitle, always show it.
            settingsSubtitle.visibility = if ((item.subTitle?.isNotBlank() == true &&
                        item.subTitle != "en") || settingsType in listOf(SettingsType.CREDITS,
                        SettingsType.DEFAULT_SUBTITLE, SettingsType.CHAT_BACKGROUND)
            ) View.VISIBLE else View.GONE
        }
    }
}
