package okhttp3.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import ru.dalsanix.khd.aps.R;

/**
 * Hands a torrent to the user's torrent client. Each kind is started for a result with its own
 * request code (127 magnet, 128 link, 129 file), which TorrentsApi.onActivityResult waits for.
 */
public final class TorrentClientLauncher {
    private static final String TORRENT_TYPE = "application/x-bittorrent";

    /** A magnet link. */
    public static void a(Context context, String magnet) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(magnet)), 127);
    }

    /** A link to a .torrent file on the web. */
    public static void b(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), TORRENT_TYPE);
        start(context, intent, 128);
    }

    /** A downloaded .torrent file, shared through the app's FileProvider. */
    public static void c(Context context, File torrentFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, "ru.dalsanix.khd.app.provider", torrentFile), TORRENT_TYPE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent, 129);
    }

    private static void start(Context context, Intent intent, int requestCode) {
        try {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            Toast.makeText(context, R.string.torrent_client_not_found, Toast.LENGTH_SHORT).show();
        }
    }
}
