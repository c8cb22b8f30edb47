package okhttp3.internal;

import android.content.Context;

/** Grid columns in landscape; 0 = fit automatically. */
public final class tc0 {
    public static int a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getInt("grid_columns_landscape", 0);
    }

    public static void b(Context context, int value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putInt("grid_columns_landscape", value).commit();
    }
}
