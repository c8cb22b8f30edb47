package okhttp3.internal;

import android.content.Context;

/** Filmix "dle_password=..." cookie part from the login reply; "deleted" after logout. */
public final class qh0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("filmix_user_password", "deleted");
    }
    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filmix_user_password", value).commit();
    }
}
