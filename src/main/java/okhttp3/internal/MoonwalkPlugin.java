package okhttp3.internal;

import android.content.Context;
import android.content.Intent;

/** The separate Moonwalk plugin app (package ru.khd.lib.mw, offered on the store by ProfileFilmix). */
public final class MoonwalkPlugin {
    private static final String PLUGIN = "ru.khd.lib.mw";

    /** Whether the plugin is installed. */
    public static boolean c(Context context) {
        return PackageChecker.isInstalled(context, PLUGIN);
    }

    /** Opens the plugin with the Moonwalk id ("id") and the title ("t"). */
    public static void a(Context context, String moonwalkId, String title) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PLUGIN);
        if (intent == null) return;
        intent.putExtra("id", moonwalkId);
        intent.putExtra("t", title);
        context.startActivity(intent);
    }
}
