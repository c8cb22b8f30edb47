/*
 * Shows the signed-in account's notifications. The data comes either from the "js" extra, already
 * in the shape of the reply's "message", or from a POST for page 1 sent with the account cookie.
 * Both paths end in show, which on the UI thread rebuilds the films list and the rows together and
 * sets the empty label. A tap opens the Filmix film page for the post id at that row.
 */
package com.pellato.filmix.Views.Sync;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.fx.API.Profile;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.c3;
import okhttp3.internal.de;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.oi;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * The Filmix account's unread notifications, from the same address as the catalogue's bell: the
 * reply's "message" holds them under "items" (a system notification hands that object on in the
 * extra "js"). A tap opens the notification's film.
 */
public class Notifications extends AppCompatActivity {
    /**
     * Post ids in row order, rebuilt with the rows in show so one position indexes both.
     */
    private final ArrayList<String> films = new ArrayList<>();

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
        setContentView(R.layout.activity_comments_filmix);
        setTitle(R.string.notifications);
        D().t(true);
        ((ListView) findViewById(R.id.filmix_comment_list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Notifications.this, Profile.class).putExtra("u", films.get(position)));
            }
        });
        // With the extra, no request is made and the given object is shown as it is.
        if (getIntent().hasExtra("js")) {
            show(getIntent().getStringExtra("js"));
            return;
        }
        // The form body asks for page 1 only, so later pages are never loaded.
        l60 request = new l60.a()
                .h(de.b(this) + "/api/notifications/get")
                .a("Cookie", c3.a(this))
                .a("X-Requested-With", "XMLHttpRequest")
                .f(new oi.a().a("page", "1").c())
                .b();
        nm.d().u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                show(null);
            }

            @Override
            public void b(o5 call, r70 response) {
                String message = null;
                try {
                    // Only the "message" object is kept, serialised again to match what the "js"
                    // extra carries; any error, such as a reply without it, gives null.
                    message = new JSONObject(response.c().n()).getJSONObject("message").toString();
                } catch (Exception ignored) {
                }
                show(message);
            }
        });
    }

    /** Rows "film: text (date)"; none, or a reply without them (signed out), shows the empty label. */
    private void show(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared first so rows from an earlier show never map to old ids.
                films.clear();
                ArrayList<String> rows = new ArrayList<>();
                try {
                    // A null message throws, leaving both lists empty and the empty label visible.
                    JSONArray items = new JSONObject(message).getJSONArray("items");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        films.add(item.getString("post_id"));
                        // For example, title "North Wind", text "new episode" and date "today"
                        // give "North Wind: new episode (today)".
                        rows.add(item.getString("title") + ": " + item.getString("text") + " (" + item.getString("date") + ")");
                    }
                } catch (Exception ignored) {
                }
                ((ListView) findViewById(R.id.filmix_comment_list))
                        .setAdapter(new ArrayAdapter<>(Notifications.this, android.R.layout.simple_list_item_1, rows));
                TextView empty = findViewById(R.id.filmix_comment_empty);
                empty.setText(R.string.notifications_empty);
                empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        mu.e(this);
    }
}
