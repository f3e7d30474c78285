package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class EnumParcelCreator implements Parcelable.Creator {
    @Override
    public final TranslationType createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The string must name a TranslationType constant. An unknown name throws
        // IllegalArgumentException, and null throws NullPointerException.
        return TranslationType.valueOf(parcel.readString());
    }

    @Override
    public final TranslationType[] newArray(int i) {
        return new TranslationType[i];
    }
}
