/*
 * Receives background state changes and passes the new flag to zzbu.zza on the owner. Going to the
 * background then calls owner.zza(). Coming to the foreground calls zzc on zzbu.zza(owner) only
 * when zzbu.zzb(owner) returns true.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener;

public final class BackgroundStateListener implements BackgroundStateChangeListener {
    public final zzbu owner;

    public BackgroundStateListener(zzbu owner) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean background) {
        zzbu owner = this.owner;
        if (background) {
            zzbu.zza(owner, true);
            owner.zza();
            return;
        }
        zzbu.zza(owner, false);
        if (zzbu.zzb(owner)) {
            zzbu.zza(owner).zzc();
        }
    }
}
