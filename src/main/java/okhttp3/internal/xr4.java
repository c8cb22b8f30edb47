/*
 * Reports the battery level and charging state as a yr4. It does so by handing a task to a.b();
 * the task reads the last ACTION_BATTERY_CHANGED broadcast from the context.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Состояние батареи
 */
public final class xr4 implements yv4<yr4> {
    private final le5 a;
    private final Context b;

    public xr4(le5 executor, Context context) {
        this.a = executor;
        this.b = context;
    }

    @Override
    public final ke5<yr4> z() {
        return this.a.b(
            () -> {
                // These defaults, -1.0 and not charging, are returned when no battery broadcast is
                // available.
                double batteryLevel = -1.0;
                boolean isDeviceCharging = false;

                // Registering a null receiver only returns the sticky battery intent; nothing
                // stays registered.
                Intent batteryStatus = this.b.registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (batteryStatus != null) {
                    int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    // The level is divided by the scale; 45 of 100 gives 0.45. When both extras
                    // are missing, -1 / -1 gives 1.0.
                    batteryLevel = (double) (batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)) /
                                   (double) (batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1));
                    // A full battery also counts as charging.
                    isDeviceCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                                       status == BatteryManager.BATTERY_STATUS_FULL;
                }

                return new yr4(batteryLevel, isDeviceCharging);
            });
    }
}
