package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Forwards each call unchanged to the measurement client and adds no checks. Null arguments and results pass
 * straight through.
 */
public final class MeasurementServiceAdapter implements MeasurementApi {
    public final MeasurementApi delegate;

    public MeasurementServiceAdapter(MeasurementApi client) {
        this.delegate = client;
    }

    @Override // unnamed.MeasurementApi
    public final void beginAdUnitExposure(String str) {
        this.delegate.beginAdUnitExposure(str);
    }

    @Override // unnamed.MeasurementApi
    public final void endAdUnitExposure(String str) {
        // Exposure begin and end go to two separate client calls, so keep the pair matched.
        this.delegate.endAdUnitExposure(str);
    }

    @Override // unnamed.MeasurementApi
    public final void setDefaultEventParameters(Bundle bundle) {
        this.delegate.setDefaultEventParameters(bundle);
    }

    @Override // unnamed.MeasurementApi
    public final void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        // setConditionalUserProperty sets a conditional property, while logEvent with the same
        // parameters logs an event. Swapping them still compiles.
        this.delegate.setConditionalUserProperty(str, str2, bundle);
    }

    @Override // unnamed.MeasurementApi
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override // unnamed.MeasurementApi
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override // unnamed.MeasurementApi
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override // unnamed.MeasurementApi
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override // unnamed.MeasurementApi
    public final String getCurrentScreenId() {
        return this.delegate.getCurrentScreenId();
    }

    @Override // unnamed.MeasurementApi
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override // unnamed.MeasurementApi
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override // unnamed.MeasurementApi
    public final int getMaxUserProperties(String str) {
        // In the library's client these calls are overloads that differ only by parameter types.
        return this.delegate.getMaxUserProperties(str);
    }

    @Override // unnamed.MeasurementApi
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }
}
