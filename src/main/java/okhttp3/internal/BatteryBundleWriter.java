/*
 * Holds a battery level and charging flag; a() writes both into a Bundle nested under the keys
 * device and then battery, as is_charging and battery_level.
 */
package okhttp3.internal;

import android.os.Bundle;

public final class BatteryBundleWriter implements xv4 {

    public final double batteryLevel;
    public final boolean isCharging;

    public BatteryBundleWriter(double batteryLevel, boolean isCharging) {
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
    }

    @Override
    public final void a(Object obj) {
        double batteryLevel2 = this.batteryLevel;
        boolean isCharging2 = this.isCharging;
        // obj must be a Bundle; any other type throws ClassCastException.
        Bundle bundle3 = (Bundle) obj;
        Bundle deviceBundle = n35.a(bundle3, "device");
        // Each bundle from n35.a is put back under its key, so the nested bundle is attached to
        // its parent whatever n35.a returned.
        bundle3.putBundle("device", deviceBundle);
        Bundle batteryBundle = n35.a(deviceBundle, "battery");
        deviceBundle.putBundle("battery", batteryBundle);
        batteryBundle.putBoolean("is_charging", isCharging2);
        batteryBundle.putDouble("battery_level", batteryLevel2);

    }
}
