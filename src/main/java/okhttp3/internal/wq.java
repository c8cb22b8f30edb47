package okhttp3.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.dalsanix.khd.aps.R;

/**
 * Categories of the Filmix catalogue spinner: the entries of filmix_topbar_items (labels) and
 * filmix_topbar_items_path (keys) that the left-menu settings (he0) show. Both lists keep the same
 * order, so a spinner position picks the key at the same index.
 */
public final class wq {
    public static List<String> a(Context context) {
        String[] labels = context.getResources().getStringArray(R.array.filmix_topbar_items);
        String[] keys = context.getResources().getStringArray(R.array.filmix_topbar_items_path);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            if (he0.c(context, keys[i])) shown.add(labels[i]);
        }
        return shown;
    }

    public static String[] b(Context context) {
        List<String> shown = new ArrayList<>();
        for (String key : context.getResources().getStringArray(R.array.filmix_topbar_items_path)) {
            if (he0.c(context, key)) shown.add(key);
        }
        return shown.toArray(new String[0]);
    }
}
