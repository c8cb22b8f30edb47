/*
 * Shows the comments of one post and lets the user add a comment when uc0.a allows it. onCreate
 * applies a theme chosen from lh0.a, reads the post id from the "u" extra and calls loadComments.
 * loadComments fetches a JSON array and shows it through CommentsAdapter. Any failure while
 * loading closes the activity. Writing a comment opens a dialog; sendComment posts a form and, on
 * success, calls loadComments again, which rebuilds the list.
 */
package com.pellato.filmix.Views.API;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.CommentsAdapter;
import okhttp3.internal.c3;
import okhttp3.internal.ct;
import okhttp3.internal.de;
import okhttp3.internal.dy;
import okhttp3.internal.kd;
import okhttp3.internal.l60;
import okhttp3.internal.mu;
import okhttp3.internal.n60;
import okhttp3.internal.nc0;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.oi;
import okhttp3.internal.ph0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.uc0;
import okhttp3.internal.lh0;

import org.json.JSONArray;

import ru.dalsanix.khd.aps.R;

public class Comments extends AppCompatActivity {
    /**
     * Set once in onCreate from the "u" extra. It is used both in the load URLs and as the
     * "post_id" form field.
     */
    private String postId;
    /**
     * This initial instance is replaced in onCreate by nm.a(this), and loadComments replaces it
     * again with a new dy when nc0.a() is true.
     */
    private dy httpClient = new dy();

    @Override
    public boolean J() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The checks run in this order: a value containing "White", then a value containing
        // "Dark", then exactly "Black" ignoring case. For example, "DarkBlue" picks the dark
        // theme, and a value that matches none keeps the manifest theme. setTheme runs before
        // super.onCreate and setContentView, so the chosen theme applies to the views created
        // there.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        httpClient = nm.a(this);
        // Requires the intent to carry extras with "u"; getExtras() returns null when the intent
        // has no extras at all.
        postId = getIntent().getExtras().getString("u");
        setTitle(getString(R.string.filmix_comments_for));
        // The "t" extra is optional; when it is absent, only the title from
        // R.string.filmix_comments_for is set.
        if (getIntent().hasExtra("t")) {
            D().C(getIntent().getExtras().getString("t"));
        }
        D().t(true);
        loadComments();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.comments, menu);
        // The write item's visibility reflects uc0.a at the moment the menu is built; Android
        // rebuilds the menu only when it is invalidated.
        if (uc0.a(this)) {
            menu.findItem(R.id.action_comment_write).setVisible(true);
        } else {
            menu.findItem(R.id.action_comment_write).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_comment_write) {
            // The layout is inflated with a null root because the dialog, not a parent view, hosts
            // it.
            View v = getLayoutInflater().inflate(R.layout.dialog_commentbox, null);
            final EditText commentBox = v.findViewById(R.id.commentbox_text);
            new ct.e(this)
                    .M(R.string.send_comment)
                    .z(R.string.send)
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            // The text is read when the send button is pressed, so whatever the
                            // box holds then is sent, including an empty string.
                            String comment = commentBox.getText().toString();
                            sendComment(comment);
                        }
                    })
                    .l(v, true)
                    .L();
        }
        // Every item, including the write item, still reaches the base class, so menu items
        // handled there keep working.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        mu.e(this);
    }

    private void loadComments() {
        // The progress dialog is shown first. Every later path dismisses it when it is still
        // showing, either before listing the comments or before closing the screen.
        final ct progressDialog = new ct.e(this).k("Загрузка...").I(true, 0).K(true).L();
        // The default request uses "android.php?do=comments&post_id=<postId>" under the de.c base,
        // with the Accept and User-Agent values set to empty strings.
        l60 get = new l60.a()
                .h(String.format("%s/android.php?do=comments&post_id=%s", de.c(this), postId))
                .a("Accept", "")
                .a("User-Agent", "")
                .b();
        // When nc0.a() is true, both the client and the URL are swapped; for example, postId "123"
        // gives ".../api/v2/comments/123".
        if (nc0.a()) {
            httpClient = new dy();
            get = new l60.a()
                    .h(String.format("%s/api/v2/comments/%s", de.c(this), postId))
                    .a("Accept", "")
                    .a("User-Agent", "")
                    .b();
        }
        httpClient.u(get)
                .y(new q5() {
                    @Override
                    public void a(o5 call, IOException e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A network failure closes the screen without retrying.
                        finish();
                    }

                    @Override
                    public void b(o5 call, final r70 response) {
                        if (response.p()) {
                            String body = null;
                            try {
                                // If reading fails, body stays null, so building the JSONArray
                                // below throws and the catch closes the screen.
                                body = response.c().n();
                            } catch (IOException ignored) {
                            }
                            final String resp = body;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ArrayList<String> comments = new ArrayList<>();
                                        // The body must be a JSON array. Each element is passed to
                                        // CommentsAdapter as its JSON text, and an empty array yields an empty
                                        // list.
                                        JSONArray jRespose = new JSONArray(resp);
                                        // Keeps the server's order. Any element that is not a JSON
                                        // object makes getJSONObject throw, and the whole screen
                                        // then closes.
                                        for (int i = 0; jRespose.length() > i; i++) {
                                            comments.add(jRespose.getJSONObject(i).toString());
                                        }
                                        // CommentsAdapter takes a String array, so the list is
                                        // copied into an array of exactly its size.
                                        String[] comments_list = comments.toArray(new String[comments.size()]);
                                        CommentsAdapter CLA = new CommentsAdapter(Comments.this, comments_list);
                                        ListView list = findViewById(R.id.filmix_api_comment_list);
                                        list.setAdapter(CLA);
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception e) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        finish();
                                    }
                                }
                            });
                        } else {
                            // On this branch the body is only closed and never read.
                            response.c().close();
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * Posts to "/engine/ajax/comments_handler.php" under the de.b base, which differs from the
     * de.c base that loadComments uses. The Cookie from c3.a is attached, and the headers describe
     * an XMLHttpRequest-style form post that expects JSON.
     */
    private void sendComment(String comment) {
        // For example, postId "123" and the text "Hi" give the fields action=commentAdd,
        // name=ph0.a(this), post_id=123 and comments=Hi.
        oi formBody = new oi.a()
                .a("action", "commentAdd")
                .a("name", ph0.a(this))
                .a("post_id", postId)
                .a("comments", comment)
                .c();
        l60 request = new l60.a()
                .h(de.b(this) + "/engine/ajax/comments_handler.php")
                .a("Cookie", c3.a(this))
                .a("Accept", "application/json, text/javascript, */*; q=0.01")
                .a("x-requested-with", "XMLHttpRequest")
                .a("content-type", "application/x-www-form-urlencoded; charset=UTF-8")
                .e("POST", n60.d(null, new byte[]{}))
                .f(formBody)
                .b();
        nm.d().u(request)
                .y(new q5() {
                    @Override
                    public void a(o5 call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Comments.this, R.string.error_comment_send, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void b(o5 call, r70 response) {
                        // The body is closed at once because only the response's p() result
                        // decides what happens next.
                        response.c().close();
                        // Success reloads the comments; an error status or a network failure shows
                        // the error toast.
                        if (response.p()) {
                            // loadComments creates a dialog and replaces the list adapter, so it
                            // is run through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        loadComments();
                                    } catch (Exception e) {
                                        // The catch covers only exceptions thrown while
                                        // loadComments starts. Failures during the reload itself
                                        // go through loadComments' own handlers.
                                        Toast.makeText(Comments.this, R.string.error_comment_send, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Comments.this, R.string.error_comment_send, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
    }
}
