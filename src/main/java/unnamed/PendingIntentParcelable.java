package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Parcelable wrapper whose equality and hash depend only on the wrapped PendingIntent.
 */
public final class PendingIntentParcelable extends ParcelableBase {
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
        return ObjectUtils.equal(this.pendingIntent, ((PendingIntentParcelable) obj).pendingIntent);
    }

    @Override
    public final int hashCode() {
        // Matches equals: two wrappers whose intents are equal hash alike.
        return Arrays.hashCode(new Object[]{this.pendingIntent});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field must be written between the begin and finish header calls.
        int beginObjectHeader = SharedUtils.beginObjectHeader(20293, parcel);
        // The intent is written as field 1.
        SharedUtils.writeParcelable(parcel, 1, this.pendingIntent, i, false);
        SharedUtils.finishObjectHeader(beginObjectHeader, parcel);
    }
}
