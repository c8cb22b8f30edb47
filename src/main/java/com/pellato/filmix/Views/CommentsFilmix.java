/*
 * Shows the comments of one post by scraping the post's HTML page. onCreate reads the extras "t",
 * "id" and "u", opens a loading dialog and calls loadComments, which fetches the page off the main
 * thread and hands the body to parseComments on the UI thread. parseComments walks the comments
 * block and fills four parallel lists (avatar, name, date, text) that feed the c8 adapter. When
 * uc0.a is true, a menu item opens a text box whose contents postComment sends as a form, and a
 * successful post calls loadComments again.
 */
package com.pellato.filmix.Views;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.c3;
import okhttp3.internal.c8;
import okhttp3.internal.ct;
import okhttp3.internal.de;
import okhttp3.internal.kd;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.n60;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.oi;
import okhttp3.internal.ph0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.uc0;

import ru.dalsanix.khd.aps.R;

public class CommentsFilmix extends AppCompatActivity {
    ct loadingDialog;
    private String postId;
    /**
     * Holds the page URL from the "u" extra; loadComments fetches it as given, while postComment
     * posts to de.b(this) instead.
     */
    protected String url = "";
    private void loadComments(){
        l60 httpRequest = new l60
                .a()
                .h(url)
                .a("x-requested-with", "XMLHttpRequest")
                .b();

        // The status code is not checked: any body that comes back is parsed, and a page without
        // the comments block just shows the empty-list text.
        nm.d().u(httpRequest).y(new q5() {
            @Override
            public void a(o5 reqgt, IOException g) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("ERROR", g.getMessage() + " / ");
                        loadingDialog.dismiss();
                        Toast.makeText(CommentsFilmix.this, "Не удалось получить данные", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
            @Override
            public void b(o5 req, final r70 response) {
                // If reading the body fails, page stays null; parseComments then throws at its
                // first contains call, and the catch below turns that into the toast and finish.
                String body = null;
                try {
                    body = response.c().n();
                } catch (IOException ignored) {
                }
                final String page = body;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadingDialog.dismiss();
                            parseComments(page);
                        }catch (Exception e)
                        {
                            Log.e("ASASC", e.getMessage() + " / ");
                            Toast.makeText(CommentsFilmix.this, "Не удалось получить данные", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
            }
        });
    }
    // Scrapes avatar, author, date and text of each comment from the page HTML
    private void parseComments(String res){
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> comment_text = new ArrayList<>();
        ArrayList<String> avatars = new ArrayList<>();
        ArrayList<String> comment_date = new ArrayList<>();
        TextView noComments = findViewById(R.id.filmix_comment_empty);
        // Without the comments list marker, the empty text is shown and the list keeps whatever
        // adapter it had, which matters when reloading after a post.
        if(!res.contains("<div id=\"dle-comments-list\"")){ noComments.setVisibility(View.VISIBLE); return;} else {noComments.setVisibility(View.GONE); }
        res = res.substring(res.indexOf("<div id=\"dle-comments-list\""));
        // Keeps only the text up to the first "<script>" after the marker. If there is none,
        // indexOf gives -1, substring throws, and the catch in loadComments closes the screen.
        res = res.substring(0,res.indexOf("<script>"));

        // Each block below cuts res past what it read, so the loop moves forward one comment at a
        // time. A comment with a block that throws is dropped from all four lists, so they keep
        // the same length.
        while (true){
            // A new comment is read only while another "<img src=\"" remains; the loop ends at the
            // first pass that finds none.
            if (res.contains("<img src=\"")){
                int n = avatars.size();
                try{
                    String s = res.substring(res.indexOf("<img src=\"") + "<img src=\"".length());
                    res = s.substring(s.indexOf("\""));
                    s = s.substring(0,s.indexOf("\""));
                    // Relative avatar paths are prefixed with de.c(this), so "/uploads/a.png"
                    // becomes de.c(this) + "/uploads/a.png"; other values are kept as they are.
                    if(s.startsWith("/")){s = de.c(this)+s;}
                    avatars.add(s);
                }catch (Exception não){}
                try{
                    String s = res.substring(res.indexOf("<div class=\"comment-name \">") + "<div class=\"comment-name \">".length());
                    // Handles a name wrapped in a link. For "<a href=\"/u/7\">Bob</a>", the
                    // leading "<" is dropped, res moves to "</a>", and "<a href=\"/u/7\">Bob"
                    // loses its tag through the regex, giving "Bob". A plain "Bob</div>" becomes
                    // "<Bob" and then "Bob" once the "<" is removed.
                    if(s.startsWith("<")){s = s.trim().substring(1);}
                    res = s.substring(s.indexOf("<"));
                    names.add(("<"+s.substring(0,s.indexOf("<")).trim()).replaceAll("<a.*?>","").replace("<",""));
                }catch (Exception re){ Log.e("user_err", re.getMessage()+"/");}
                try{
                    String s = res.substring(res.indexOf("<div class=\"comment-date\">") + "<div class=\"comment-date\">".length());
                    res = s.substring(s.indexOf("<"));
                    String cdate = s.substring(0,s.indexOf("<")).trim();
                    comment_date.add(cdate);
                }catch (Exception ignore){}
                try{
                    String s = res.substring(res.indexOf("<div id='comm-id-"));
                    // Text runs from the end of the opening tag to the first "</div>", so a nested
                    // div ends it early. Only "<br />" becomes a newline, other tags are removed,
                    // and only &quot; is unescaped.
                    s = s.substring(s.indexOf(">")+1);
                    res = s.substring(s.indexOf("</div>"));
                    s = s.substring(0,s.indexOf("</div>"));
                    s = s.replace("<br />", "\n").replaceAll("<[^>]*>", "").replace("&quot;","\"");
                    comment_text.add(s);
                }catch (Exception invalid){}
                // n is the count before this comment, so each list that grew must have grown by
                // exactly one; only those lists lose index n.
                if (avatars.size() != n + 1 || names.size() != n + 1 || comment_date.size() != n + 1 || comment_text.size() != n + 1) {
                    if (avatars.size() > n) avatars.remove(n);
                    if (names.size() > n) names.remove(n);
                    if (comment_date.size() > n) comment_date.remove(n);
                    if (comment_text.size() > n) comment_text.remove(n);
                }
                // The adapter is rebuilt and set after every comment, so when the loop exits the
                // list shows every comment that was kept.
                String[] ava = avatars.toArray(new String[avatars.size()]);
                String[] nms = names.toArray(new String[names.size()]);
                String[] com = comment_text.toArray(new String[comment_text.size()]);
                String[] dat = comment_date.toArray(new String[comment_date.size()]);
                c8 adapter = new c8(CommentsFilmix.this, ava, nms, dat, com);
                ListView commentsList = findViewById(R.id.filmix_comment_list);
                commentsList.setAdapter(adapter);
            } else {
                break;
            }
        }
    }
    private void postComment(String comment){
        // Sends the form fields action "commentAdd", name from ph0.a, post_id from the "id" extra,
        // and the typed text unchanged, even when it is empty.
        oi formBody = new oi
                .a()
                .a("action", "commentAdd")
                .a("name", ph0.a(CommentsFilmix.this))
                .a("post_id", postId)
                .a("comments", comment).c();
        // Posts to de.b(this) with the cookie from c3.a and the headers of a browser XHR form
        // submit.
        l60 httpRequest = new l60.a()
                .h(de.b(this) + "/engine/ajax/comments_handler.php")
                .a("Cookie", c3.a(this))
                .a("Accept", "application/json, text/javascript, */*; q=0.01")
                .a("x-requested-with", "XMLHttpRequest")
                .a("content-type", "application/x-www-form-urlencoded; charset=UTF-8")
                .e("POST", n60.d(null,  new byte[0])).f(formBody).b();

        nm.d().u(httpRequest).y(new q5() {
            @Override
            public void a(o5 reqgt, IOException g) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CommentsFilmix.this, R.string.error_comment_send, Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void b(o5 req, final r70 response) {
                // Success reloads the list; an error status or a transport failure shows the
                // send-error toast.
                response.close();
                // Only the status is used; the body was closed unread just above.
                if (response.p()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loadComments();
                            } catch (Exception e) {
                                Toast.makeText(CommentsFilmix.this, R.string.error_comment_send, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CommentsFilmix.this, R.string.error_comment_send, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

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
        }else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments_filmix);
        setTitle(getString(R.string.filmix_comments_for));
        // getExtras() and the "t" and "u" lookups assume the starting intent carries extras; with
        // none at all, this line throws.
        D().C(getIntent().getExtras().getString("t"));
        // Created before loadComments because the callbacks of loadComments dismiss it.
        loadingDialog = new ct.e(this).I(true, 0).K(true).i(R.string.comments_is_loading).L();
        D().t(true);
        postId = getIntent().getStringExtra("id");
        url = getIntent().getExtras().getString("u");
        loadComments();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.comments, menu);
        // The write item is visible only when uc0.a(this) is true, the same check Account uses
        // before requesting the profile page.
        if(uc0.a(this)){
            menu.findItem(R.id.action_comment_write).setVisible(true);
        } else {
            menu.findItem(R.id.action_comment_write).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_comment_write){
            View v = getLayoutInflater().inflate(R.layout.dialog_commentbox, null);
            final EditText comment = v.findViewById(R.id.commentbox_text);
            // The callback given to E sends whatever was typed in the inflated commentbox view
            // that l(v, true) puts into the dialog.
            new ct.e(this).M(R.string.send_comment).z(R.string.send).E(new ct.n() {
                @Override
                public void a(ct dialog, kd which) {
                    String text = comment.getText().toString();
                    postComment(text);
                }
            }).l(v, true).L();
        }
        // Every item, including the write item, still falls through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        mu.e(this);
    }
}
