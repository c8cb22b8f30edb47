/*
 * Measures load time for the is.f ad format only, and only while the LOAD_TIMING_ENABLED flag is
 * on. onStart stamps the clock into the shared EventTimer, and onComplete or onError then record
 * the time elapsed since that stamp. onEvent does nothing with any input.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.is;

public final class AdEventTimer implements AdLoadEventListener {
    private final EventTimer timer;

    AdEventTimer(EventTimer eventTimer) {
        this.timer = eventTimer;
    }

    @Override
    public final void onEvent(is adFormat, String str) {
    }

    @Override
    public final void onComplete(is adFormat, String str) {
        if ((Boolean) AdFlagRegistry.getInstance().getValue(AdFlags.LOAD_TIMING_ENABLED) && is.f == adFormat) {
            // A zero start is treated as no stamp, so nothing is recorded; for example, a start of
            // 1000 and a now of 1250 records 250.
            if (this.timer.getStartTime() != 0L) {
                this.timer.recordDuration(AdClock.getInstance().now() - this.timer.getStartTime());
            }
        }
    }

    @Override
    public final void onError(is adFormat, String str, Throwable th) {
        if ((Boolean) AdFlagRegistry.getInstance().getValue(AdFlags.LOAD_TIMING_ENABLED) && is.f == adFormat) {
            if (this.timer.getStartTime() != 0L) {
                this.timer.recordDuration(AdClock.getInstance().now() - this.timer.getStartTime());
            }
        }
    }

    @Override
    public final void onStart(is adFormat, String str) {
        if ((Boolean) AdFlagRegistry.getInstance().getValue(AdFlags.LOAD_TIMING_ENABLED) && is.f == adFormat) {
            this.timer.setStartTime(AdClock.getInstance().now());
        }
    }
}
