/*
 * Wraps one PendingIntent so that it can be written in the Play services SafeParcelable format,
 * and gives the wrapper value equality based on that intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class PendingIntentParcelable extends AbstractSafeParcelable {
    /**
     * Parcelable needs this static CREATOR to rebuild instances when a parcel is read.
     */
    public static final Parcelable.Creator<PendingIntentParcelable> CREATOR = new ParcelCreator(13);
    public final PendingIntent pendingIntent;

    public PendingIntentParcelable(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PendingIntentParcelable)) {
            return false;
        }
        // Objects.equal accepts nulls, so two wrappers around null are equal. hashCode hashes the
        // same single field, which keeps it consistent with equals.
        return Objects.equal(this.pendingIntent, ((PendingIntentParcelable) obj).pendingIntent);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.pendingIntent});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header records the object's length, so readers can skip fields they do not know. The
        // PendingIntent goes under field id 1 and is left out entirely when null, because
        // writeNull is false.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
