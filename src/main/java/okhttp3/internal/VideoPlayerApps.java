package okhttp3.internal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ru.dalsanix.khd.aps.R;

/** Video players to choose from: the app's own Player first, then each installed app that opens a video link. */
public final class VideoPlayerApps {
    public static ArrayList<String> a(Context context) {
        ArrayList<String> names = new ArrayList<>();
        names.add(context.getString(R.string.player_builtin));
        names.addAll(c(context).keySet());
        return names;
    }

    /** Position of the saved player (ExternalPlayerPrefs) in names, or 0 (the app's own Player) when it is not there. */
    public static Integer b(List<String> names, Context context) {
        return Math.max(0, names.indexOf(ExternalPlayerPrefs.a(context)));
    }

    /** Name to package of every other installed app that opens a video link, in the system's order. */
    static LinkedHashMap<String, String> c(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent probe = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("http://localhost/video.mp4"), "video/*");
        LinkedHashMap<String, String> apps = new LinkedHashMap<>();
        for (ResolveInfo info : pm.queryIntentActivities(probe, 0)) {
            String packageName = info.activityInfo.packageName;
            if (!packageName.equals(context.getPackageName())) {
                apps.put(info.loadLabel(pm).toString(), packageName);
            }
        }
        return apps;
    }
}
