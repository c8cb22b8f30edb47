/*
 * Fires a one-time callback, depending on the ad format in the served settings: format 1 triggers
 * on impression, and formats 2, 4, 5, 6 and 7 trigger on show. A flag must be enabled, the atomic
 * flag lets only the first qualifying call through, and the ad options must be present with b
 * equal to 3; then listener.b(settings.adOptions) is handed to f0.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.fm;
import com.google.android.gms.internal.ads.sk;
import com.google.android.gms.internal.ads.zzbfk;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceNotifier extends fm<sk>
        implements AdImpressionListener, AdShownListener {
    private final ServedAdConfig settings;
    /**
     * Set once and never reset, so after the first qualifying call every later call does nothing,
     * even from another thread.
     */
    private final AtomicBoolean notified = new AtomicBoolean();

    public OnceNotifier(Set<ListenerEntry<sk>> listeners, ServedAdConfig settings) {
        super(listeners);
        this.settings = settings;
    }

    @Override
    public final void onAdImpression() {
        if (settings.adFormat == 1) {
            notifyIfEnabled();
        }
    }

    @Override
    public final void onAdShown() {
        int format = settings.adFormat;
        // The nested checks fall through to notifyIfEnabled for formats 2, 5, 4, 6 and 7; any
        // other format returns early.
        if (format != 2) {
            if (format != 5) {
                if (format != 4) {
                    if (format != 6) {
                        if (format != 7) {
                            return;
                        }
                    }
                }
            }
        }
        notifyIfEnabled();
    }

    private final void notifyIfEnabled() {
        // The feature flag is checked first, so while it is off the once-flag stays unset and a
        // later call can still fire.
        if (((Boolean) FlagStore.getInstance().getValue(AdFlags.ONCE_NOTIFICATION_ENABLED)).booleanValue() && notified.compareAndSet(false, true)) {
            zzbfk options = settings.adOptions;
            // The once-flag is already consumed by this point, so a call that fails this check
            // still blocks every later call.
            if (options != null && options.b == 3) {
                f0(listener -> listener.b(settings.adOptions));
            }
        }
    }
}
