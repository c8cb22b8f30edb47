package okhttp3.internal;

import android.content.Context;

/**
 * Opens a URL; hands on to LinkOpener.
 */
public class vs0 {

    public static void a(Context context, String url) {
        LinkOpener.openUrl(context, url);
    }
}
