/*
 * Sends zr3::r to the listener set held by the fm superclass, at most once per instance.
 */
package okhttp3.internal;

import java.util.Set;

public final class xr3 extends com.google.android.gms.internal.ads.fm<zr3> {

    /**
     * The synchronized zza makes checking and setting this flag atomic, so concurrent callers
     * dispatch at most once.
     */
    private boolean c = false;

    public xr3(Set<gx3<zr3>> set) {
        super(set);
    }

    // Dispatches only on the first call.
    public final synchronized void zza() {
        if (c) {
            return;
        }
        this.f0(zr3::r);

        // Set only after f0 returns; if f0 throws, the flag stays false and a later call tries
        // again.
        c = true;
    }
}
