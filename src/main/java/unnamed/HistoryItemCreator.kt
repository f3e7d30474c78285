package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a HistoryItem in the order HistoryItem.writeToParcel writes it: the translations behind a
 * presence flag and a count (each written without a class name), the type by enum name and the
 * favourite flag as an int.
 */
class HistoryItemCreator : Parcelable.Creator<HistoryItem> {
    override fun createFromParcel(parcel: Parcel): HistoryItem {
        val created = parcel.readLong()
        val question = parcel.readString().orEmpty()
        val answer = parcel.readString().orEmpty()
        val creditsUsed = parcel.readInt()
        val answerTranslations = if (parcel.readInt() == 0) {
            null
        } else {
            val translationCreator = AnswerTranslation.CREATOR
            List(parcel.readInt()) { translationCreator.createFromParcel(parcel) }
        }
        val type = QuestionType.valueOf(parcel.readString()!!)
        val isFavorite = parcel.readInt() != 0
        val extraInfo = parcel.readString()
        return HistoryItem(created, question, answer, creditsUsed, answerTranslations, type, isFavorite, extraInfo)
    }

    override fun newArray(size: Int): Array<HistoryItem?> = arrayOfNulls(size)
}
