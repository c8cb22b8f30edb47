package okhttp3.internal;

import android.content.Context;

/** Category the Filmix catalogue opens with, if the left menu shows it. */
public final class pb0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("filmix_start_category", "news");
    }
}
