package okhttp3.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Apps a video can be sent to a TV with: the installed apps that open a video link (VideoPlayerApps.c). */
public final class a6 {
    public static List<String> a(Context context) {
        return new ArrayList<>(VideoPlayerApps.c(context).keySet());
    }

    /** Whether the saved cast app (CastPlayerPrefs) is still installed, so no picker is needed. */
    public static boolean b(Context context) {
        return a(context).contains(CastPlayerPrefs.a(context));
    }
}
