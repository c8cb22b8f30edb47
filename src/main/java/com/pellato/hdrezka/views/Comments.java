/*
 * Fetches the comments for one news id and shows them in a ListView. onCreate reads the id from
 * the int extra "u" and the heading from "t", then loadComments issues an asynchronous GET. The
 * response callback reads the body on the network thread and switches to the UI thread to parse
 * it. The body is JSON whose "comments" field holds HTML; that HTML is cut into one chunk per
 * comment, each chunk is reduced by pattern matches to a small JSON object, and the serialized
 * objects feed CommentsAdapter. A network failure, a missing field or any parse error shows a
 * toast and closes the screen.
 */
package com.pellato.hdrezka.views;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.CommentsAdapter;
import okhttp3.internal.HttpClient;
import okhttp3.internal.de;
import okhttp3.internal.e00;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.vq0;
import okhttp3.internal.yp0;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class Comments extends AppCompatActivity {
    /**
     * Set once in onCreate from the intent, before loadComments puts it into the request URL.
     */
    private int newsId;
    private void loadComments() {
        // Called with true here and with false at the start of both callback paths, so each
        // request pairs the two calls.
        yp0.a(this, true);
        // The %d inserts newsId after the base from de.f, so an id of 42 ends the query as
        // news_id=42&skin=hdrezka.
        nm.f().u(
                new l60.a()
                        .a("User-Agent", vq0.a())
                        .a("X-App-Hdrezka-App", "1")
                        .h( String.format("%s/ajax/get_comments/?news_id=%d&skin=hdrezka", de.f(this), newsId) )
                        .b()
        ).y(new q5() {
            @Override
            public void a(o5 call, final IOException e) {
                // The failure callback runs off the UI thread, so the toast and finish are posted
                // with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        yp0.a(Comments.this, false);
                        Toast.makeText(Comments.this, "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u043a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0438", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                // The body is read here, on the callback thread, so the UI-thread runnable only
                // parses the captured string.
                final String json = HttpClient.readBody(response);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        yp0.a(Comments.this, false);
                        try {
                            JSONObject result = new JSONObject(json);

                            if(result.has("comments")) {
                                // Each comment starts with this marker; the part before the first one is skipped
                                String[] parts = result.getString("comments").split("<li id=\"comments-tree-item-");
                                List<String> comments_json = new ArrayList<>();

                                for(int i = 1; i < parts.length; i++) {
                                    String part = parts[i];
                                    JSONObject comment = new JSONObject();
                                    // Each field is whatever e00.a returns for the chunk and a
                                    // pattern with one capture group; the group [^"]+ cannot cross
                                    // a double quote.
                                    comment.put("avatar", e00.a(part,"<img src=\"([^\"]+)\" height=\"60\""));
                                    comment.put("name", e00.a(part,"<span class=\"name\">([^\"]+)<\\/span>"));
                                    comment.put("date", e00.a(part,"<span class=\"date\">([^\"]+)<\\/span>"));
                                    // The text field also has every remaining HTML tag removed, so
                                    // markup inside the comment body leaves only its text.
                                    comment.put("text", e00.a(part,"<div class=\"text\">([^\"]+)<\\/div>").replaceAll("<[^>]*>", ""));
                                    comments_json.add( comment.toString() );
                                }

                                // When the HTML has no marker at all, the loop adds nothing and an
                                // adapter with zero entries is still set instead of closing the
                                // screen.
                                String[] comments = comments_json.toArray(new String[0]);

                                CommentsAdapter adapter = new CommentsAdapter(Comments.this, comments);
                                ListView listView = findViewById(R.id.filmix_api_comment_list);
                                listView.setAdapter(adapter);
                            } else {
                                // Without a "comments" key in the JSON the screen shows a message
                                // and closes.
                                Toast.makeText(Comments.this, "\u041a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0439 \u043e\u0442\u0441\u0443\u0442\u0441\u0432\u0443\u0435\u0442 \u043a \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u043c\u0443 \u0444\u0438\u043b\u044c\u043c\u044b", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                        } catch (Exception e) {
                            // Reached for a JSON syntax error or any other exception during
                            // parsing or adapter setup; the screen then closes.
                            Toast.makeText(Comments.this, "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u043a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0438", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean J() {
        finish();
        // Ends the activity and returns true without calling the superclass version.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else {
            if (lh0.a(this).contains("Dark")) {
                setTheme(R.style.AppDarkTheme_actionBar);
            } else if (lh0.a(this).equalsIgnoreCase("Black")) {
                setTheme(R.style.AppBlackTheme_actionBar);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // Without the "u" extra there is no id to request, so the activity closes before any
        // network call.
        if(getIntent().hasExtra("u")) {
            setTitle(getString(R.string.filmix_comments_for));
            D().C(getIntent().getExtras().getString("t"));
            D().t(true);
            // getIntExtra yields the default 0 when "u" holds a non-int value, and that 0 is then
            // sent as the news id.
            newsId = getIntent().getIntExtra("u", 0);
            loadComments();
        } else {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mu.e(this);
    }
}
