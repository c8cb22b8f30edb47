/*
 * Saves a list of links with their titles as an M3U playlist file under external storage and
 * offers to open it, alongside a few small path and string helpers. The save method cleans the
 * folder and file names and builds the playlist text in memory. It writes the file only when
 * gk0.a() returns true, then shows a snackbar whose action opens the file through a FileProvider
 * URI. Failures inside the try block end in a log entry and a toast.
 */
package okhttp3.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.pellato.global.frameworks.App;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

import ru.dalsanix.khd.aps.R;

public class xq {
    /**
     * Set once, when the class is first loaded, to the wall-clock time in milliseconds.
     */
    public static final Long a = System.currentTimeMillis();

    /**
     * _t must hold at least as many entries as _l, because index i from _l is also read from _t. A
     * null _l writes nothing and shows nothing. name and playlist_name must not be null, because
     * they are used before the try block.
     */
    public static void d(final ArrayList<String> _l, final ArrayList<String> _t, String name, String playlist_name, Activity activity) {
        // Each of backslash, slash, colon, asterisk, question mark, double quote, angle brackets
        // and pipe becomes an underscore; for example "a/b:c" becomes "a_b_c".
        playlist_name = playlist_name.replaceAll("[\\\\/:*?\\\"<>|]", "_");
        name = name.replaceAll("[\\\\/:*?\\\"<>|]", "_");
        // Only the file name is capped at 200 characters; the folder name keeps its full length.
        if (playlist_name.length() > 200) {
            playlist_name = playlist_name.substring(0, 200);
        }
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "PellaTo/Playlists/" + name + "");
            // The result of mkdirs is not checked; if the folder is missing, opening the
            // FileOutputStream fails and the outer catch handles it.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            StringBuilder playlist = new StringBuilder("#EXTM3U\n");
            if (_l != null) {
                for (int i = 0; i < _l.size(); i++) {
                    String title = _t.get(i);
                    String link = _l.get(i);
                    // Each entry is an EXTINF line with duration 0 and the title, followed by the
                    // link on its own line; title "Song" and link "a.mp3" give "#EXTINF:0,Song"
                    // then "a.mp3".
                    playlist.append(String.format("#EXTINF:0,%s\n%s\n", new Object[]{title, link}));
                }
                // The header alone never contains "EXTINF", so an empty _l skips the write and the
                // snackbar.
                if (playlist.toString().contains("EXTINF")) {
                    // When gk0.a() is false nothing is written, and a toast asks the user to grant
                    // storage read and write permission.
                    if (gk0.a()) {
                        final File f = new File(Environment.getExternalStorageDirectory(), "PellaTo/Playlists/" + name + "/" + playlist_name + ".m3u");
                        // try-with-resources closes the stream even when the write throws.
                        try (FileOutputStream fOut = new FileOutputStream(f)) {
                            fOut.write(playlist.toString().getBytes(Charset.forName("utf-8")));
                        }
                        mu.a(activity, false);
                        // Duration 0 is Snackbar.LENGTH_LONG.
                        Snackbar.make(activity.getWindow().getDecorView().getRootView(), String.format("Плейлист сохранён по пути \"%s\"\nОткрыть сохранённый файл?", f.toString()), 0)
                                .setAction("ОТКРЫТЬ", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            Uri uri;
                                            // The authority must match a provider declared for the
                                            // app; otherwise getUriForFile throws, and the catch
                                            // below handles it.
                                            uri = FileProvider.getUriForFile(activity, "ru.dalsanix.khd.app.provider", f);
                                            intent.setDataAndType(uri, "audio/x-mpegurl");
                                            // Without this flag, the receiving app could not read
                                            // the content URI.
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            activity.startActivity(intent);
                                        } catch (Exception ex) {
                                            // On failure the user sees both a toast with the
                                            // exception message and a dialog.
                                            Toast.makeText(activity, "ERRR: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
                                            new ct.e(activity).i(R.string.m3u_app_error).G(R.string.ok_button).L();
                                        }
                                    }
                                }).show();
                    } else {
                        Toast.makeText(App.getContext(), "Чтобы сохранить плейлист нужно дать разрешение на чтение и запись в память устройство", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a write error, is logged and shown to the user as a toast.
            Log.e("ESTR", e.getMessage() + " / ");
            Toast.makeText(App.getContext(), "Не удалось сохранить плейлист", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true in every case.
     */
    public static boolean a() {
        return true;
    }

    /**
     * Only paths starting with "/" get basePath in front; ("/a.mp3", "/sdcard") gives
     * "/sdcard/a.mp3", and "a.mp3" comes back unchanged.
     */
    public static String c(String path, String basePath) {
        if (path.startsWith("/")) {
            return basePath + path;
        }
        return path;
    }

    /**
     * Returns playlist as it is; context is not read.
     */
    public static String b(String playlist, Context context) {
        return playlist;
    }
}
