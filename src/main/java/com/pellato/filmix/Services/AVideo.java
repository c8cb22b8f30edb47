/*
 * Shows a film's files from a lookup by its Kinopoisk id and plays the one tapped. onCreate sets
 * the theme, sets up the list's tap handler and sends the lookup asynchronously. Both the failure
 * and the success callbacks hand the body, or null, to show, which on the UI thread fills the
 * shared urls list and the visible names together. A tap passes the file address at that position,
 * with the title and key, to or0.b, and onActivityResult hands the result to or0.c under the same
 * key.
 */
package com.pellato.filmix.Services;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.or0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * AVideo video source for a title (extras "t" = title, "kp" = Kinopoisk id): finds the film on the
 * AVideo service by its Kinopoisk id, lists its files, and plays the chosen one.
 */
public class AVideo extends AppCompatActivity {

    /** The service's lookup by Kinopoisk id: {"files": [{"name", "url"}]}. */
    private static final String LOOKUP = "https://avideo.example/api/movie?kp=%s";

    /**
     * The "t" extra, shown in the action bar and passed to the player with each file.
     */
    private String title;
    /**
     * Per-film key for the or0 calls, "a_" plus the Kinopoisk id: id 123 gives "a_123", and a
     * missing extra gives "a_null".
     */
    private String key;
    /**
     * File addresses in the same order as the names in the adapter, so one row position indexes
     * both.
     */
    private final ArrayList<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the layout inflates with it; text
        // containing neither "White" nor "Dark" keeps the manifest theme.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hdgo2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title = getIntent().getStringExtra("t");
        key = "a_" + getIntent().getStringExtra("kp");
        setTitle(title);
        final ListView list = findViewById(R.id.hdgo_2_list_view);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on urls matching the adapter's rows; the list has no adapter until show
                // fills both, so no tap can come earlier.
                or0.b(AVideo.this, urls.get(position), title, null, key, null, null, null);
            }
        });
        l60 request = new l60.a().h(String.format(LOOKUP, getIntent().getStringExtra("kp"))).b();
        nm.a(this).u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                show(list, null);
            }

            @Override
            public void b(o5 call, r70 response) {
                String body = null;
                try {
                    // Only a successful response is read; any other status, or a failed read,
                    // leaves body null.
                    if (response.p()) body = response.c().n();
                    else response.close();
                } catch (IOException ignored) {
                }
                show(list, body);
            }
        });
    }

    /** Lists the files by name; a failed lookup, or a film the service lacks, closes the screen. */
    private void show(final ListView list, final String body) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> names = new ArrayList<>();
                try {
                    // A null body makes the JSONObject constructor throw, and the catch leaves
                    // names empty, the same outcome as a reply without "files".
                    JSONArray files = new JSONObject(body).getJSONArray("files");
                    for (int i = 0; i < files.length(); i++) {
                        names.add(files.getJSONObject(i).getString("name"));
                        urls.add(files.getJSONObject(i).getString("url"));
                    }
                } catch (Exception ignored) {
                }
                // With nothing to list the activity ends, so the loading view stays up until there
                // are rows to show.
                if (names.isEmpty()) {
                    Toast.makeText(AVideo.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                findViewById(R.id.hdgo_loading).setVisibility(View.GONE);
                list.setAdapter(new ArrayAdapter<>(AVideo.this, android.R.layout.simple_list_item_1, names));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the player's result on under the same key that or0.b was given when playback
        // started.
        or0.c(requestCode, resultCode, data, key);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        mu.e(this);
    }
}
