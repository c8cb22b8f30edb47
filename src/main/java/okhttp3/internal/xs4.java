package okhttp3.internal;

import android.os.Bundle;

/**
 * Token for 'gct' in bundle
 */
public final class xs4 implements xv4 {

    public final String a;
    public final boolean b;

    public xs4(String gctToken, boolean debug) {
        this.a = gctToken;
        this.b = debug;
    }

    @Override
    public final void a(Object object) {
        // The object must be a Bundle, or the cast throws ClassCastException.
        Bundle bundle = (Bundle) object;

        // Write token into bundle
        bundle.putString("gct", this.a);

        // Mark with "de" when the flag is set
        if (b) {
            // When the flag is false, "de" is left out entirely, never set to "0".
            bundle.putString("de", "1");
        }
    }
}
