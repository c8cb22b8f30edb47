package okhttp3.internal;

import android.content.Context;

/**
 * Premium (paid, no ads) status. It comes from a purchase that this app cannot verify, so it
 * always answers not premium, and no setting or stored value can change that.
 */
public final class s6 {
    public static boolean a(Context context) {
        return false;
    }
}
