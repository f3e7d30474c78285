package unnamed

import ai.content.generator.writer.assistant.R
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The languages of the voice input sheet. A tap on a row stores it as the voice input language;
 * the star adds it to or removes it from the favourites and says so (MultiActionHandler case 5).
 */
class VoiceInputAdapter(
    private val fragment: VoiceInputFragment
) : ListAdapter<VoiceInputOption, LanguageOptionHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LanguageOptionHolder(parent)

    override fun onBindViewHolder(holder: LanguageOptionHolder, position: Int) {
        val item = getItem(position)
        val note = if (item.isDeviceLanguage) fragment.getString(R.string.language_device) else ""
        holder.bind(
            item.displayName, item.isCurrentPreference, note, item.isFavorite,
            { fragment.viewModel.selectLanguage(item.languageCode) },
            { MultiActionHandler(fragment, 5).invoke(item, !item.isFavorite) }
        )
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<VoiceInputOption>() {
            override fun areItemsTheSame(oldItem: VoiceInputOption, newItem: VoiceInputOption) =
                oldItem.languageCode == newItem.languageCode

            override fun areContentsTheSame(oldItem: VoiceInputOption, newItem: VoiceInputOption) =
                oldItem == newItem
        }
    }
}
