/*
 * Lists one plugin row, titled Moonwalk, whose second line says whether MoonwalkPlugin.c finds it
 * installed. onCreate applies the theme, builds the list and wires the tap, and onStart fills the
 * list. A tap launches the plugin's package when it is installed, and otherwise opens its store
 * listing, with a web page as the fallback.
 */
package ru.dalsanix.khd.app.Extensions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.internal.MoonwalkPlugin;
import okhttp3.internal.lh0;

import ru.dalsanix.khd.aps.R;

/**
 * The plugins the app works with: the Moonwalk plugin (MoonwalkPlugin), shown as installed or not. A tap opens
 * it, or its store page as the film page offers it.
 */
public class Plugins extends AppCompatActivity {
    /**
     * Built in code rather than from a layout: onCreate creates it and sets its click handler, and
     * onStart gives it a new adapter each time.
     */
    private ListView list;

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the window uses it. "White" and "Dark"
        // may appear anywhere in the string from lh0.a, but "Black" must be the whole string, in
        // any case. With no match, the manifest theme stays.
        if (lh0.a(this).contains("White")) setTheme(R.style.AppTheme);
        else if (lh0.a(this).contains("Dark")) setTheme(R.style.AppDarkTheme_actionBar);
        else if (lh0.a(this).equalsIgnoreCase("Black")) setTheme(R.style.AppBlackTheme_actionBar);
        super.onCreate(savedInstanceState);
        setTitle(R.string.plugins);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        list = new ListView(this);
        setContentView(list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The tapped position is ignored, since onStart only ever adds one row.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (MoonwalkPlugin.c(Plugins.this)) {
                    startActivity(getPackageManager().getLaunchIntentForPackage("ru.khd.lib.mw"));
                } else {
                    try {
                        // The market: scheme needs a store app to handle it. When none resolves,
                        // ActivityNotFoundException falls through to the https page, which a
                        // browser can open.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.khd.lib.mw")));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.khd.lib.mw")));
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshed whenever the screen shows again, e.g. after the store.
        List<Map<String, String>> data = new ArrayList<>();
        // The keys "title" and "state" must match the from-array passed to SimpleAdapter, which
        // maps them to text1 and text2 of the two-line row.
        Map<String, String> moonwalk = new HashMap<>();
        moonwalk.put("title", "Moonwalk");
        moonwalk.put("state", getString(MoonwalkPlugin.c(this) ? R.string.plugin_installed : R.string.profile_plugin_not_exist));
        data.add(moonwalk);
        list.setAdapter(new SimpleAdapter(this, data, android.R.layout.simple_list_item_2,
                new String[]{"title", "state"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
