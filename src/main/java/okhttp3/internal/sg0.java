package okhttp3.internal;

import android.app.Activity;

/** Ad mode for the IMA screen. There is no ad service, so always 0; both modes request ga0.a. */
public final class sg0 {
    public static int a(Activity activity) {
        return 0;
    }
}
