/*
 * Declares an IInterface, usable across a binder, for measurement work: logging events, setting,
 * querying and clearing user properties and conditional user properties, resetting sessions and
 * analytics data, uploads, activity records and default parameters. Most methods take a zzp
 * argument, and queries return lists of zzaa or zzkq.
 */
package okhttp3.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzaa;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;

public interface MeasurementService2 extends IInterface {
    String getAppInstanceId(zzp metadata);

    /**
     * The filtered queries take an app id, an origin and an expression; the ForApp variant takes a
     * zzp instead of the app id.
     */
    List<zzaa> queryConditionalUserProperties(String appId, String origin, String expression);

    List<zzaa> queryConditionalUserPropertiesForApp(String origin, String expression, zzp metadata);

    /**
     * includeInternal chooses whether internal user properties are included in the result.
     */
    List<zzkq> queryUserProperties(String origin, String expression, boolean includeInternal, zzp metadata);

    List<zzkq> queryUserPropertiesFiltered(String appId, String origin, String expression, boolean includeInternal);

    void clearConditionalUserProperty(zzaa property);

    void logEventWithOrigin(zzas event, String appId, String origin);

    void initialize(zzp metadata);

    void logEvent(zzas event, zzp metadata);

    void resetSession(zzp metadata);

    /**
     * Returns a byte array built from the event for the given app id.
     */
    byte[] computeEventBytes(zzas event, String appId);

    void setDefaultParameters(Bundle parameters, zzp metadata);

    void setConditionalUserProperty(zzaa property, zzp metadata);

    void setUserProperty(zzkq attribute, zzp metadata);

    void performUpload(zzp metadata);

    /**
     * Records a timestamp together with a name, an origin and an app id.
     */
    void recordActivity(long timestamp, String name, String origin, String appId);

    void resetAnalyticsData(zzp metadata);

    List<zzkq> getUserProperties(zzp metadata, boolean includeInternal);
}
