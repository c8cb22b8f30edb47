// Stand-in for the play-services-measurement piece: the local binder side of the measurement API.
package okhttp3.internal;

import android.os.Binder;
import android.os.Bundle;
import java.util.List;
import java.util.Map;

public abstract class MeasurementBinder extends Binder {
    public abstract int countFor(String name);

    public abstract long nextId();

    public abstract String getAppId();

    public abstract String getOrigin();

    public abstract String getInstanceId();

    public abstract String getScreenName();

    public abstract String getScreenClass();

    public abstract void applyBundle(Bundle bundle);

    public abstract Bundle perform(Bundle bundle);

    public abstract void setBundleDefaults(Bundle bundle);

    public abstract void putBundle(Bundle bundle);

    public abstract void setValue(String origin, String name, WrappedObject value);

    public abstract void sendEvent(String origin, String name, Bundle bundle);

    public abstract void clearProperty(String origin, String name, Bundle bundle);

    public abstract void setScreen(WrappedObject activity, String origin, String name);

    public abstract List listFor(String origin, String name);

    public abstract void end(String name);

    public abstract Map mapFor(String origin, String name, boolean includeInternal);

    public abstract void begin(String name);
}
