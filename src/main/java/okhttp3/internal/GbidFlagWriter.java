/*
 * Signal writer that stores its boolean under "is_gbid" in the given Bundle; write casts its
 * argument, so a non-Bundle throws ClassCastException.
 */
package okhttp3.internal;

import android.os.Bundle;

public final class GbidFlagWriter implements SignalWriter {

    private final boolean eventParamsBundle;

    public GbidFlagWriter(boolean eventParamsBundle) {
        this.eventParamsBundle = eventParamsBundle;
    }

    @Override
    public final void write(Object listener) {
        ((Bundle) listener).putBoolean("is_gbid", this.eventParamsBundle);
    }
}
