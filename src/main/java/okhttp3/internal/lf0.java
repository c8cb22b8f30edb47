package okhttp3.internal;

import android.content.Context;

/** Whether search keeps titles the adult-title filter (be.a) matches. */
public final class lf0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("adult_titles_in_search", false);
    }
}
