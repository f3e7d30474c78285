package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;

import java.util.List;
import java.util.Map;

/**
 * Forwards each call unchanged to zzdf and adds no checks. Null arguments and results pass
 * straight through.
 */
public final class MeasurementServiceAdapter implements MeasurementApi {
    public final zzdf delegate;

    public MeasurementServiceAdapter(zzdf zzdf1) {
        this.delegate = zzdf1;
    }

    @Override // unnamed.MeasurementApi
    public final void beginAdUnitExposure(String str) {
        this.delegate.zzb(str);
    }

    @Override // unnamed.MeasurementApi
    public final void endAdUnitExposure(String str) {
        // Exposure begin and end go to zzb and zzc, so keep the pair matched.
        this.delegate.zzc(str);
    }

    @Override // unnamed.MeasurementApi
    public final void setDefaultEventParameters(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override // unnamed.MeasurementApi
    public final void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        // Three-argument zza sets a conditional property, while zzb with the same parameters logs
        // an event. Swapping them still compiles.
        this.delegate.zza(str, str2, bundle);
    }

    @Override // unnamed.MeasurementApi
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.zzb(str, str2, bundle);
    }

    @Override // unnamed.MeasurementApi
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.zza(str, str2);
    }

    @Override // unnamed.MeasurementApi
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.zza(str, str2, z);
    }

    @Override // unnamed.MeasurementApi
    public final String getAppInstanceId() {
        return this.delegate.zzf();
    }

    @Override // unnamed.MeasurementApi
    public final String getCurrentScreenId() {
        return this.delegate.zzi();
    }

    @Override // unnamed.MeasurementApi
    public final String getCurrentScreenName() {
        return this.delegate.zzh();
    }

    @Override // unnamed.MeasurementApi
    public final String getGmpAppId() {
        return this.delegate.zzg();
    }

    @Override // unnamed.MeasurementApi
    public final int getMaxUserProperties(String str) {
        // The zza overloads differ only by parameter types.
        return this.delegate.zza(str);
    }

    @Override // unnamed.MeasurementApi
    public final long generateEventId() {
        return this.delegate.zza();
    }
}
