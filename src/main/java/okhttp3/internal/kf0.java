package okhttp3.internal;

import android.content.Context;

/** Rezka password saved on sign-in; cleared on logout. The setter is named a. */
public final class kf0 {
    public static void a(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("rezka_password", value).commit();
    }
}
