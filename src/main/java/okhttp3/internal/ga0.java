package okhttp3.internal;

import android.content.Context;

/**
 * Ad tag URL for the IMA pre-roll. Ads come from an ad service that is not part of this app, so
 * there is no tag: the empty string, which the IMA stand-in never loads.
 */
public final class ga0 {
    public static String a(Context context) {
        return "";
    }
}
