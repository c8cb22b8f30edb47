package okhttp3.internal;

import android.os.Environment;

import java.io.File;

/** Files that downloaded .torrent data is written to before it is handed to a torrent client (TorrentClientLauncher.c). */
public final class TorrentFiles {
    private static final File DIR = new File(Environment.getExternalStorageDirectory(), "PellaTo/Torrents");
    /** Torrent from fast-torrent. */
    public static File c = new File(DIR, "fast-torrent.torrent");
    /** Torrent from Toloka. */
    public static File d = new File(DIR, "toloka.torrent");

    static {
        DIR.mkdirs();
    }
}
