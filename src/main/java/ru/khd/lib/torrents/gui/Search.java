package ru.khd.lib.torrents.gui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.global.views.TorrentsApi;

import java.util.Locale;

/**
 * Torrent search for a film (extras "q" title, "orig" original title, "fid" Filmix id, "type"):
 * hands them to TorrentsApi, which searches the trackers, and closes. Without a title it opens
 * nothing.
 */
public class Search extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent film = getIntent();
        if (film.getStringExtra("q") != null) {
            startActivity(new Intent(this, TorrentsApi.class)
                    .putExtra("q", film.getStringExtra("q"))
                    .putExtra("o", film.getStringExtra("orig"))
                    .putExtra("y", "")
                    .putExtra("fx", film.getStringExtra("fid")));
        }
        finish();
    }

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
