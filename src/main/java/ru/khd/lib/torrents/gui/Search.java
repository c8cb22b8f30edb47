package ru.khd.lib.torrents.gui;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Screen: torrent search for a title (extras "q", "type", "fid", "orig"). Only the class and its manifest entry so far, so that the screens that start it
 * compile; its job is still to be filled.
 */
public class Search extends AppCompatActivity {

    /**
     * Size of a torrent given in bytes, as "700.00 MB" or "1.46 GB": the form TorrentsApi's size
     * filter and size sorting read (a "GB" value counts 1024 MB).
     */
    public static String formatSize(long bytes) {
        if (bytes >= 1073741824L) {
            return String.format(Locale.US, "%.2f GB", bytes / 1073741824.0);
        }
        return String.format(Locale.US, "%.2f MB", bytes / 1048576.0);
    }
}
