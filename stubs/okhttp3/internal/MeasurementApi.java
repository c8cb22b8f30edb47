// Stand-in for the play-services-measurement piece: the in-process measurement API that MeasurementProxy forwards to.
package okhttp3.internal;

import android.app.Activity;
import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    int countFor(String name);

    long nextId();

    String getAppId();

    String getOrigin();

    String getInstanceId();

    String getScreenName();

    String getScreenClass();

    void applyBundle(Bundle bundle);

    Bundle perform(Bundle bundle);

    void setBundleDefaults(Bundle bundle);

    void putBundle(Bundle bundle);

    void setValue(String origin, String name, Object value);

    void sendEvent(String origin, String name, Bundle bundle);

    void clearProperty(String origin, String name, Bundle bundle);

    void setScreen(Activity activity, String origin, String name);

    List listFor(String origin, String name);

    void end(String name);

    Map mapFor(String origin, String name, boolean includeInternal);

    void begin(String name);
}
