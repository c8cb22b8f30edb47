package okhttp3.internal;

import android.content.Context;

/** Download app chosen for ExternalDownloader, one of its names; "Системный" = Android's DownloadManager. */
public final class DownloaderResolver {
    public static String getSelectedDownloader(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("downloader", "Системный");
    }
}
