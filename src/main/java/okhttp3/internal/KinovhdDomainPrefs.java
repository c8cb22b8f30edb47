package okhttp3.internal;

import android.content.Context;

/** Kinovhd site address; the default is a placeholder until a value is stored. */
public final class KinovhdDomainPrefs {
    public static String get(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("kinovhd_domain", "https://kinovhd.example");
    }
}
