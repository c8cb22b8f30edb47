/*
 * Interface to a measurement backend. It logs events, reads and writes user and conditional user
 * properties, and reports the app instance id, the current screen name and class and the app id.
 * It also generates event ids and receives ad-unit exposure and activity-created calls.
 */
package okhttp3.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementService {
    void logEvent(String origin, String event, Bundle params);
    List<Bundle> getConditionalUserProperties(String origin, String propertyName);
    void setConditionalUserProperty(Bundle bundle);
    Map<String, Object> getUserProperties(String origin, String propertyName, boolean includeInternal);
    void beginAdUnitExposure(String adUnitId);
    String getAppInstanceId();
    String getCurrentScreenName();
    String getCurrentScreenClass();
    String getGmpAppId();
    long generateEventId();
    void setUserProperty(String origin, String propertyName, Bundle value);
    void removeEventListener(String event);
    int getMaxUserProperties(String scope);
    void onActivityCreated(ObjectWrapper activity, Bundle savedState, long timestamp);
}
