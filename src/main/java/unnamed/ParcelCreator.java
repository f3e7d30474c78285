/*
 * Rebuilds a PendingIntentParcelable from a safe parcel. The object header gives the end offset,
 * then field headers are read one by one until the data position reaches it. Field 1 is read with
 * PendingIntent's own creator and any other id is skipped, so a parcel with extra fields still
 * reads. Without field 1 the intent stays null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator of PendingIntentParcelable (kind 13 of the library's merged creator): reads the safe
 * parcel header and the PendingIntent in field 1, skipping unknown fields.
 */
public final class ParcelCreator implements Parcelable.Creator<PendingIntentParcelable> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final PendingIntentParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // The loop stops once the position reaches or passes end; this rejects a parcel whose last
        // field ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PendingIntentParcelable(pendingIntent);
    }

    @Override
    public final PendingIntentParcelable[] newArray(int size) {
        return new PendingIntentParcelable[size];
    }
}
