package unnamed

import ai.content.generator.writer.assistant.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of layout/item_language_option, shared by the voice sheet (VoiceAdapter) and the voice
 * input sheet (VoiceInputAdapter): the language, checked when chosen, a note and the favourite star.
 */
class LanguageOptionHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_language_option, parent, false)
) {
    val name: RadioButton = itemView.findViewById(R.id.languageName)
    val note: TextView = itemView.findViewById(R.id.languageNote)
    val favoriteButton: ImageButton = itemView.findViewById(R.id.favoriteButton)

    fun bind(displayName: String, isCurrent: Boolean, note: String, isFavorite: Boolean, onClick: View.OnClickListener, onFavorite: View.OnClickListener) {
        name.text = displayName
        name.isChecked = isCurrent
        this.note.text = note
        favoriteButton.setImageResource(if (isFavorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off)
        itemView.setOnClickListener(onClick)
        favoriteButton.setOnClickListener(onFavorite)
    }
}
