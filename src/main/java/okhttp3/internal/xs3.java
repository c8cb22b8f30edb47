/*
 * Relays each L event to its listener set by wrapping it in a ws3 and passing that to f0.
 */
package okhttp3.internal;

import java.util.Set;

public final class xs3 extends com.google.android.gms.internal.ads.fm<zs3> implements
        zs3 {
    xs3(Set<gx3<zs3>> set) {
        super(set);
    }

    @Override
    public final void L(ln3 event) {
        this.f0(new ws3(event));
    }
}
