/*
 * Loads a JSON array of reviews from the "u" address and shows them in the comments list. The
 * request runs asynchronously, and either callback passes the body or null to show. On the UI
 * thread, show builds one row from each review's JSON text and sets the empty label, or closes the
 * screen when the body cannot be parsed.
 */
package com.pellato.filmix.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.CommentsAdapter;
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
 * Lists a film's reviews (extras "u" = the reviews address, a JSON array of {name, date, text},
 * and "t" = the title), in the rows of the comments.
 */
public class ReviewsFilmix extends AppCompatActivity {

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
        setTitle(R.string.filmix_menu_reviews_title);
        // The "t" extra becomes the subtitle under the fixed reviews title.
        D().C(getIntent().getStringExtra("t"));
        D().t(true);
        l60 request = new l60.a().h(getIntent().getStringExtra("u")).a("Accept", "").a("User-Agent", "").b();
        nm.a(this).u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                show(null);
            }

            @Override
            public void b(o5 call, r70 response) {
                String body = null;
                try {
                    // Only a successful status is read; other statuses and failed reads give null,
                    // which show treats as a failed load.
                    if (response.p()) body = response.c().n();
                    else response.close();
                } catch (IOException ignored) {
                }
                show(body);
            }
        });
    }

    /** A failed load closes the screen; no reviews show the empty label. */
    private void show(final String body) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null or non-array body throws into the catch, which shows a toast and
                    // closes; an empty array "[]" parses fine and shows the empty label instead.
                    JSONArray list = new JSONArray(body);
                    ArrayList<String> reviews = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        // Each row is the review object's JSON text, handed to CommentsAdapter as
                        // is.
                        reviews.add(list.getJSONObject(i).toString());
                    }
                    ((ListView) findViewById(R.id.filmix_comment_list))
                            .setAdapter(new CommentsAdapter(ReviewsFilmix.this, reviews.toArray(new String[0])));
                    TextView empty = findViewById(R.id.filmix_comment_empty);
                    empty.setText(R.string.filmix_profile_review_empty);
                    // Visible only when there are no reviews, hidden otherwise.
                    empty.setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    Toast.makeText(ReviewsFilmix.this, "Не удалось получить данные", Toast.LENGTH_SHORT).show();
                    finish();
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
