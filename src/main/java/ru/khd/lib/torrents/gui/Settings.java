/*
 * Builds one switch per tracker from two string arrays that are paired by index, after applying
 * the theme. Each switch starts from xg0.on for its key, and each flip goes straight to xg0.set,
 * so nothing is held until the screen closes.
 */
package ru.khd.lib.torrents.gui;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import okhttp3.internal.lh0;
import okhttp3.internal.xg0;

import ru.dalsanix.khd.aps.R;

/**
 * Torrent search settings, opened from TorrentsApi's menu: a switch per tracker, and per tracker
 * of the Jackett results, saved as the xg0 switches that TorrentsApi reads on its next search.
 */
public class Settings extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate for the theme to apply. "Black" only matches the whole
        // string, ignoring case.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torrent_settings);
        setTitle(R.string.settings);
        getSupportActionBar().setSubtitle(R.string.torrent_search);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // labels and keys are read in step: keys needs at least as many entries as labels, or
        // keys[i] throws.
        String[] labels = getResources().getStringArray(R.array.torrent_trackers);
        String[] keys = getResources().getStringArray(R.array.torrent_trackers_keys);
        LinearLayout list = findViewById(R.id.torrent_settings_list);
        for (int i = 0; i < labels.length; i++) {
            // Copied to a final local so the lambda captures this row's key, not the loop index.
            final String key = keys[i];
            SwitchCompat toggle = new SwitchCompat(this, null);
            // 48 dp in pixels; at density 2.0 this is 96 px.
            toggle.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            toggle.setText(labels[i]);
            toggle.setChecked(xg0.on(this, key));
            toggle.setOnCheckedChangeListener((view, on) -> xg0.set(this, key, on));
            list.addView(toggle);
        }
    }
}
