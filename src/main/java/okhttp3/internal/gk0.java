package okhttp3.internal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.pellato.global.frameworks.App;

import java.io.File;

/**
 * Shared storage under /sdcard/PellaTo, where the app keeps its database, playlists, updates,
 * backups and torrent files.
 */
public final class gk0 {
    /** Request code of the all-files-access screen; the callers' onActivityResult handle it. */
    public static final int REQUEST_CODE = 2296;

    /**
     * Creates the folders when storage may be written. Otherwise asks for it: on API 30+ through
     * the all-files-access settings screen (result 2296, after which callers run e()), below that
     * through the runtime permission dialog.
     */
    public static void d(Activity activity) {
        if (a()) {
            e();
        } else if (Build.VERSION.SDK_INT >= 30) {
            try {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())), REQUEST_CODE);
            } catch (Exception e) {
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), REQUEST_CODE);
            }
        } else {
            r.m(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }

    /** Creates the app folders. */
    public static void e() {
        File root = new File(Environment.getExternalStorageDirectory(), "PellaTo");
        for (String name : new String[]{"DataBase", "Playlists", "Update", "Backup", "Torrents"}) {
            new File(root, name).mkdirs();
        }
    }

    /** Whether shared storage is mounted and the app may write to it. */
    public static boolean a() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return false;
        if (Build.VERSION.SDK_INT >= 30) return Environment.isExternalStorageManager();
        if (Build.VERSION.SDK_INT >= 23) {
            return App.c().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }
}
