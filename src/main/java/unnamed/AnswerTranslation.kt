/*
 * Holds one stored translation of an answer, serializable with kotlinx.serialization and
 * parcelable for Android. writeToParcel writes the timestamp, then the service, then the five
 * strings in declaration order, and the companion CREATOR hands reading to
 * AnswerTranslationCreator, which has to read them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AnswerTranslation(
    val created: Long,
    val service: TranslationSource,
    val translatedText: String,
    val originalLanguageCode: String,
    val originalLanguageName: String,
    val translatedLanguageCode: String,
    val translatedLanguageName: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(created)
        // The service is written as its enum name, so the reading side has to map that name back
        // to a TranslationSource constant.
        writeString(service.name)
        writeString(translatedText)
        writeString(originalLanguageCode)
        writeString(originalLanguageName)
        writeString(translatedLanguageCode)
        writeString(translatedLanguageName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerTranslation> = AnswerTranslationCreator()
    }
}
