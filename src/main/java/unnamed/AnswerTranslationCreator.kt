package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads an AnswerTranslation in the order AnswerTranslation.writeToParcel writes it. The service
 * comes back by enum name; a null string reads back as "".
 */
class AnswerTranslationCreator : Parcelable.Creator<AnswerTranslation> {
    override fun createFromParcel(parcel: Parcel): AnswerTranslation {
        val created = parcel.readLong()
        val service = TranslationSource.valueOf(parcel.readString()!!)
        return AnswerTranslation(
            created,
            service,
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty()
        )
    }

    override fun newArray(size: Int): Array<AnswerTranslation?> = arrayOfNulls(size)
}
