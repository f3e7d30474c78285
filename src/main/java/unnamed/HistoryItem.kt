package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved write answer; one row of the history_items table, keyed by its creation time in epoch
 * milliseconds. The translations are stored as one JSON column (HistoryConverters).
 */
@Entity(tableName = "history_items")
data class HistoryItem(
    @PrimaryKey
    val created: Long,
    val question: String,
    val answer: String,
    val creditsUsed: Int,
    val answerTranslations: List<AnswerTranslation>? = null,
    val type: QuestionType = QuestionType.OTHER,
    val isFavorite: Boolean = false,
    val extraInfo: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryItem> = HistoryItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the order HistoryItemCreator reads back; reordering or adding a field
     * breaks unparceling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(created)
        out.writeString(question)
        out.writeString(answer)
        out.writeInt(creditsUsed)
        
        // Presence flag, then the size and the items
        if (answerTranslations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(answerTranslations.size)
            for (translation in answerTranslations) {
                translation.writeToParcel(out, flags)
            }
        }
        
        // The enum is stored by its name, so the reader maps the string back to QuestionType.
        out.writeString(type.name)
        // The Boolean is written as an int, 1 for true.
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeString(extraInfo)
    }
}
