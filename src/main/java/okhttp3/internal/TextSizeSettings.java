package okhttp3.internal;

import android.content.Context;

/** Text size (sp) of the catalogue list and grid rows. */
public final class TextSizeSettings {
    public static float get(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getFloat("text_size", 14f);
    }

    public static void set(Context context, float size) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putFloat("text_size", size).commit();
    }
}
