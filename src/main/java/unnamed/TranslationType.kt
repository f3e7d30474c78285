package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Which text asked for a translation (or for speech): the write screen's question or its answer.
 * The translation states and TranslationInfo carry it, and a CREATE_FRAGMENT_QUESTION translation
 * is never saved to a history item. Parcelled by name (EnumParcelCreator reads it back), so renaming
 * a constant breaks parcels.
 */
enum class TranslationType : Parcelable {
    CREATE_FRAGMENT_QUESTION,
    CREATE_FRAGMENT_ANSWER;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TranslationType> = EnumParcelCreator() as Parcelable.Creator<TranslationType>
    }
}
