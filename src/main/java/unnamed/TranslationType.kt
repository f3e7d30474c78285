package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Who asked for a translation or for speech: the write screen's question or answer, or a chat
 * question or answer. Speech states carry it so that only the asking view reacts. Parcelled by
 * name (EnumParcelCreator), so renaming a constant breaks saved instance state.
 */
enum class TranslationType : Parcelable {
    CREATE_FRAGMENT_QUESTION,
    CREATE_FRAGMENT_ANSWER,
    CHAT_QUESTION,
    CHAT_ANSWER;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslationType> = EnumParcelCreator()
    }
}
