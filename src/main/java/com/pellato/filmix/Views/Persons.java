/*
 * Searches films by a person's name. Pressing search on the keyboard sends the trimmed text to the
 * Filmix app API. Both callbacks hand show the body or null, and show, on the UI thread, rebuilds
 * the ids list and the adapter together. A tap then opens the Filmix film page for the id at that
 * row.
 */
package com.pellato.filmix.Views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.c3;
import okhttp3.internal.de;
import okhttp3.internal.dp;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

import org.json.JSONArray;

import ru.dalsanix.khd.aps.R;

/**
 * Search by actors and directors, opened from the searchers' menu: the typed name is sent to the
 * Filmix app API, which answers the films whose actors or directors hold it, as JSON items like a
 * title search. A tap opens the film's page.
 */
public class Persons extends AppCompatActivity {
    /**
     * Film ids in row order, rebuilt alongside the adapter so a row position indexes both.
     */
    private final ArrayList<String> ids = new ArrayList<>();

    @Override
    public boolean J() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persons);
        setTitle(R.string.persons_title);
        D().t(true);
        ((EditText) findViewById(R.id.persons_query)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the default handling still runs.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // An empty query is sent like any other.
                search(v.getText().toString().trim());
                return true;
            }
        });
        ((ListView) findViewById(R.id.persons_list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Persons.this, com.pellato.fx.API.Profile.class).putExtra("u", ids.get(position)));
            }
        });
    }

    private void search(String name) {
        // The name is URL-encoded, so spaces and non-Latin letters survive in the query string,
        // and what c3.e("&") returns is appended after it.
        l60 request = new l60.a()
                .h(de.c(this) + "/android.php?do=persons&story=" + Uri.encode(name) + c3.e("&"))
                .a("Accept", "")
                .a("User-Agent", "")
                .a("X-Requested-With", "XMLHttpRequest")
                .b();
        nm.a(this).u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                show(null);
            }

            @Override
            public void b(o5 call, r70 response) {
                String body = null;
                try {
                    // Only a successful status is read; otherwise body stays null.
                    if (response.p()) body = response.c().n();
                    else response.close();
                } catch (IOException ignored) {
                }
                show(body);
            }
        });
    }

    /** Lists the films found; none, or a failed search, says nothing was found. */
    private void show(final String body) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared first so a new search never keeps ids from the one before; a parse error
                // partway leaves ids and films with the same items added so far.
                ids.clear();
                ArrayList<String> films = new ArrayList<>();
                try {
                    // A null or non-array body throws here and leaves both lists empty.
                    JSONArray found = new JSONArray(body);
                    for (int i = 0; i < found.length(); i++) {
                        ids.add(found.getJSONObject(i).getString("id"));
                        // Each row is the item's full JSON text, handed to dp as is.
                        films.add(found.getJSONObject(i).toString());
                    }
                } catch (Exception ignored) {
                }
                ((ListView) findViewById(R.id.persons_list)).setAdapter(new dp(Persons.this, films.toArray(new String[0])));
                // The adapter is replaced before this check, so an empty result also clears the
                // previous list.
                if (films.isEmpty()) {
                    Toast.makeText(Persons.this, R.string.filmix_search_not_found, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        mu.e(this);
    }
}
