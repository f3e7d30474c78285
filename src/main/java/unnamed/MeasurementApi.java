/*
 * Declares only method signatures, so each implementation decides the behaviour; event parameters,
 * default parameters and conditional user properties travel as Bundles, and the two queries return
 * raw List and Map, leaving callers to cast their elements.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement ("scion") calls that MeasurementServiceAdapter serves.
 */
public interface MeasurementApi {
    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnitId);

    void setDefaultEventParameters(Bundle parameters);

    void setConditionalUserProperty(String origin, String name, Bundle property);

    void logEvent(String origin, String name, Bundle parameters);

    List getConditionalUserProperties(String name, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    String getAppInstanceId();

    String getCurrentScreenId();

    String getCurrentScreenName();

    String getGmpAppId();

    int getMaxUserProperties(String origin);

    long generateEventId();
}
