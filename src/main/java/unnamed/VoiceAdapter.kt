/*
 * Binds each text-to-speech language option to a shared language row. It hands the row a label,
 * the current and favourite flags, and two tap actions. DiffUtil keys rows by language tag, so a
 * changed favourite or selection redraws the row in place.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.speech.tts.Voice
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The languages of the voice sheet (TextToSpeechFragment). A tap on a row hands its voice to
 * [onVoiceSelected]; the star hands the row and whether it becomes a favourite to [onFavoriteClick].
 */
class VoiceAdapter(
    private val onVoiceSelected: (Voice) -> Unit
) : ListAdapter<TextToSpeechOptionPlus, LanguageOptionHolder>(diffCallback) {

    /**
     * Stays null until the fragment sets it, and while it is null the star does nothing.
     */
    var onFavoriteClick: ((TextToSpeechOptionPlus, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LanguageOptionHolder(parent)

    override fun onBindViewHolder(holder: LanguageOptionHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        // For the device's own language this note replaces the selected voice's label.
        val note = if (item.isDeviceLanguage) context.getString(R.string.language_device) else item.selectedVoiceLabel
        // The actions capture this bind's item; the star passes the flipped flag, so a favourite
        // row sends false.
        holder.bind(
            item.option.displayName, item.isCurrentOption, note, item.isFavorite,
            { onVoiceSelected(item.selectedVoice) },
            { onFavoriteClick?.invoke(item, !item.isFavorite) }
        )
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<TextToSpeechOptionPlus>() {
            // Matching on the language tag alone keeps a row's identity when only its flags or
            // voice change.
            override fun areItemsTheSame(oldItem: TextToSpeechOptionPlus, newItem: TextToSpeechOptionPlus) =
                oldItem.option.languageTag == newItem.option.languageTag

            // Any difference equals sees between old and new items rebinds the row.
            override fun areContentsTheSame(oldItem: TextToSpeechOptionPlus, newItem: TextToSpeechOptionPlus) =
                oldItem == newItem
        }
    }
}
