// Stand-in for the WorkManager piece: the constraints of a work request (none by default).
package okhttp3.internal;

public class WorkConstraints {
    private boolean contentUriTriggers;
    private boolean batteryNotLow;
    private boolean charging;
    private boolean deviceIdle;

    public boolean hasContentUriTriggers() {
        return contentUriTriggers;
    }

    public boolean requiresBatteryNotLow() {
        return batteryNotLow;
    }

    public boolean requiresCharging() {
        return charging;
    }

    public boolean requiresDeviceIdle() {
        return deviceIdle;
    }
}
