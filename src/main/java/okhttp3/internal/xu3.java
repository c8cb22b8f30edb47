/*
 * Relays each K call, with its two strings, to the listener set by wrapping them in a wu3 and
 * passing it to f0. K is synchronized on the instance, so calls do not overlap.
 */
package okhttp3.internal;

import java.util.Set;

public final class xu3 extends com.google.android.gms.internal.ads.fm<v92> implements
        com.google.android.gms.internal.ads.ta {
    public xu3(Set<gx3<v92>> set) {
        super(set);
    }

    @Override
    public final synchronized void K(String first, String second) {
        this.f0(new wu3(first, second));
    }
}
