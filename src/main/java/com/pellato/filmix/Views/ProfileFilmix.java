/*
 * Runs a film page screen. onCreate reads the page address from the "u" extra or the intent data,
 * then open() runs. The handlers below wire the page's buttons and menu to local lists (history,
 * favorites, watch-later), to the site's account actions and to the playback sources. All of them
 * read one shared set of fields: title, postId, kinopoiskId, itemKey and the translation lists.
 * Several of these fields are static, so every instance shares them. Subscriptions take a loop:
 * loadSubscriptions fills translationNames and selectedIndices from the player_data reply, the
 * heart dialog reads them, and subscribe or unsubscribe POST a form and call loadSubscriptions
 * again once a reply arrives. Playback ends in SourceSearchLauncher.y or a source screen, and
 * recordSource first writes the chosen source into the local history.
 */
package com.pellato.filmix.Views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.filmix.Services.AVideo;
import com.pellato.fx.API.Profile;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.internal.a6;
import okhttp3.internal.CastPlayerPrefs;
import okhttp3.internal.FilmixRequests;
import okhttp3.internal.c3;
import okhttp3.internal.ct;
import okhttp3.internal.de;
import okhttp3.internal.dy;
import okhttp3.internal.NotificationSubscriptionsDb;
import okhttp3.internal.i1;
import okhttp3.internal.LocalFavoritesDb;
import okhttp3.internal.LocalHistoryDb;
import okhttp3.internal.kd;
import okhttp3.internal.kj0;
import okhttp3.internal.MoonwalkPlugin;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.PendingActionPrefs;
import okhttp3.internal.NotificationsPrefs;
import okhttp3.internal.NextListDatabase;
import okhttp3.internal.mu;
import okhttp3.internal.n60;
import okhttp3.internal.o5;
import okhttp3.internal.oi;
import okhttp3.internal.BetaSearchPrefs;
import okhttp3.internal.q5;
import okhttp3.internal.SourceSearchLauncher;
import okhttp3.internal.r70;
import okhttp3.internal.TrailerFinder;
import okhttp3.internal.PreferredSourcePrefs;
import okhttp3.internal.vs0;
import okhttp3.internal.vt;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;
import ru.dalsanix.khd.app.Services.HDGO;
import ru.dalsanix.khd.app.Services.Zona;
import ru.khd.lib.torrents.gui.Search;

/**
 * Activity that keeps one film's data in fields and answers the layout's click handlers and the
 * options menu from them. Requests to the site are built here with the same header set, and their
 * replies are handled in callbacks that switch to the UI thread before touching fields.
 */
public class ProfileFilmix extends AppCompatActivity {

    /**
     * One client instance shared by loadSubscriptions, subscribe and unsubscribe, which each hand
     * it one request.
     */
    private dy httpClient = new dy();
    /** The HDGO service's page of a film, by its Kinopoisk id. */
    private static final String HDGO_PAGE = "https://hdgo.cx/kp/";

    // UI-виджеты
    protected ImageView heartButton;
    /**
     * Shows the watch-later state: on_eye_clicked sets eye_light when the film has just been added
     * and eye_outline when it has just been removed.
     */
    protected ImageView eyeButton;
    /**
     * Shows the local history state: check_all means an entry for itemKey was just written,
     * a_check means it was just removed. Both on_check_clicked and recordSource set it.
     */
    protected ImageView checkButton;

    /**
     * Stored with every local history, favorite and watch-later entry. createShortcut prefixes it
     * with de.c(this) only when it starts with a slash.
     */
    protected String slug;
    protected String posterUrl;
    protected String genre;
    /**
     * Key of this film's entries in LocalHistoryDb, LocalFavoritesDb and NextListDatabase, so all
     * three local lists agree on one identity.
     */
    protected String itemKey;
    protected String subtitle;
    /**
     * Read only by on_trailer_click, which passes it to TrailerFinder.playTrailer.
     */
    protected String year;
    /**
     * Static, so one value is shared by every instance. When it is null, the reviews menu item
     * shows a toast instead of opening ReviewsFilmix.
     */
    protected static String reviewsUrl;
    /**
     * Static like reviewsUrl. When it is null, the comments menu item shows a toast instead of
     * opening CommentsFilmix.
     */
    protected static String commentsUrl;
    /**
     * Used as the search text when originalTitle is empty, as the share subject, and as the title
     * sent to comments, reviews, history and trailers.
     */
    protected static String title;
    /**
     * The cast, download and play handlers replace null with an empty string before reading its
     * length. playSelectedSource reads the length directly, so it expects this field to be
     * non-null.
     */
    protected String originalTitle;
    protected String englishTitle;
    /**
     * The value "S" marks a serial for Zona. playSelectedSource calls equals on it in the Zona
     * cases, so it must be non-null there.
     */
    protected static String mediaType;
    /**
     * Chooses the menu targets: when null, the Kinopoisk item searches by englishTitle and the
     * site item opens pageUrl; when set, both open pages for this id.
     */
    protected String kinopoiskId;
    /**
     * Static. onCreate sets it from the "u" extra or the intent data. Every site request sends it
     * as Referer, and every local list entry stores it.
     */
    protected static String pageUrl;
    /**
     * Identifies the film in the player_data, subscribe, unsubscribe, favorite and watch-later
     * requests, and in the notification subscription calls.
     */
    protected String postId;
    // Информация о доступных источниках
    protected ArrayList<String> sourceNames;
    // Информация об актерах
    protected static ArrayList<String> actorNames;
    /**
     * Kept in step with actorNames: the row tapped in on_person_click picks the URL at the same
     * index, so both lists need the same length.
     */
    protected static ArrayList<String> personUrls;

    // Состояние избранного, просмотра и подписок
    protected String favoriteState;
    /**
     * Holds "add" or "rm", the action the next eye tap sends to the site. on_eye_clicked flips it
     * after each send. Any other value makes the tap do nothing, and it must be non-null whenever
     * c3.b(this) is true.
     */
    protected String watchState;
    /**
     * Passed to MoonwalkPlugin.a. An empty value gives the not-found toast instead of a launch.
     */
    protected String moonwalkId;
    /**
     * Text of the reply's subscriptions array, or empty when that array has no items. A
     * translation counts as subscribed when its name appears anywhere in this text.
     */
    private String subscriptionsJson;
    /**
     * Positions in translationNames that start ticked in the subscriptions dialog. Each successful
     * loadSubscriptions rebuilds it.
     */
    private ArrayList<Integer> selectedIndices;
    /**
     * Starts empty, so on_heart_clicked uses the plain favorite toggle until a player_data reply
     * fills this list.
     */
    private ArrayList<String> translationNames = new ArrayList<>();

    private void openPerson(String personPath) {}

    /**
     * Percent-encodes one translation name for the form bodies built in on_heart_clicked. For
     * example, "Dub one" becomes "Dub+one". If UTF-8 were unsupported, the raw value would be
     * returned unchanged.
     */
    private static String formValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Gives postCall a callback. On a reply, the response is closed unread and loadSubscriptions
     * runs, so the dialog's ticked items follow what the server now holds. On an IOException, only
     * the message is logged.
     */
    private void enqueueThenReload(o5 postCall) {
        postCall.y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                Log.e("ex", e.getMessage() + " / ");
            }

            @Override
            public void b(o5 call, r70 response) {
                response.close();
                loadSubscriptions();
            }
        });
    }

    /**
     * POSTs post_id and showfull to the site's player_data endpoint, then rebuilds
     * translationNames, subscriptionsJson and selectedIndices from message.translations on the UI
     * thread. It reads postId and pageUrl, so both must be set before it runs. A JSON error is
     * swallowed and leaves the three fields as far as they got.
     */
    protected void loadSubscriptions() {
        oi.a formBuilder = new oi.a();
        formBuilder.a("post_id", postId);
        formBuilder.a("showfull", "true");
        oi formData = formBuilder.c();
        // Carries the same header set that subscribe and unsubscribe send, with pageUrl as Referer
        // and the site base as Origin.
        l60 postRequest = new l60.a()
                .h(de.c(this) + "/api/movies/player_data")
                .a("Referer", pageUrl)
                .a("Cookie", c3.a(this))
                .a("User-Agent", i1.b(this))
                .a("Accept", "application/json, text/javascript, *; q=0.01")
                .a("Accept-Language", "ru-RU,ru;q=0.8,en-US;q=0.6,en;q=0.4,kk;q=0.2")
                .a("X-Requested-With", "XMLHttpRequest")
                .a("Origin", de.c(this))
                .a("Content-Type", "application/x-www-form-urlencoded")
                .e("POST", n60.d(null, new byte[0]))
                .f(formData)
                .b();
        final o5 postCall = httpClient.u(postRequest);
        postCall.y(new q5() {
            @Override
            public void a(o5 call, IOException e) {}

            @Override
            public void b(o5 call, final r70 response) {
                // Only a response for which p() is true is read. Any other response is closed
                // unread and leaves the fields as they are.
                if (response.p()) {
                    final String jsonResponse;
                    try {
                        // The body text is read here, off the UI thread. If reading fails, the
                        // error is logged and this update is dropped.
                        jsonResponse = response.c().n();
                    } catch (Exception e) {
                        Log.e("filmix_Err", e.getMessage() + " /");
                        return;
                    }
                    // The fields are rewritten on the UI thread, the same thread on which the
                    // click handlers read them, so a handler never sees a half-built list.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Key names of translations.flash become the translation list, and
                                // the subscriptions array holds the names already subscribed. If
                                // either path is missing, the catch below ends the update.
                                JSONArray typeArray = new JSONObject(jsonResponse)
                                        .getJSONObject("message")
                                        .getJSONObject("translations")
                                        .getJSONObject("flash")
                                        .names();
                                JSONArray subsArray = new JSONObject(jsonResponse)
                                        .getJSONObject("message")
                                        .getJSONObject("translations")
                                        .getJSONArray("subscriptions");
                                translationNames = new ArrayList<>();
                                // Names are stored in reverse key order: keys [A, B, C] give
                                // translationNames [C, B, A].
                                for (int idx = 0; idx < typeArray.length(); idx++) {
                                    translationNames.add(typeArray.get(typeArray.length() - idx - 1).toString());
                                }
                                // An empty array gives an empty string, so the contains test below
                                // ticks nothing.
                                if (subsArray.length() > 0) {
                                    subscriptionsJson = subsArray.toString();
                                } else {
                                    subscriptionsJson = "";
                                }
                                selectedIndices = new ArrayList<>();
                                for (int i = 0; i < translationNames.size(); i++) {
                                    // This is a substring test on the JSON text. For example, with
                                    // subscriptionsJson ["Dub one"], both "Dub one" and "Dub" are
                                    // ticked.
                                    if (subscriptionsJson.contains(translationNames.get(i))) {
                                        selectedIndices.add(i);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                } else {
                    response.close();
                }
            }
        });
    }

    private void createShortcut() {
        String targetLink = slug;
        if (targetLink.startsWith("/"))
            targetLink = String.format("%s%s", de.c(this), targetLink);
    }

    /**
     * When LocalHistoryDb.b(itemKey) is true, the entry is removed and written again, so its source becomes
     * sourceName. Either way, the check icon ends as check_all.
     */
    private void recordSource(String sourceName) {
        if (LocalHistoryDb.b(itemKey)) {
            LocalHistoryDb.d(itemKey);
            LocalHistoryDb.e(itemKey, pageUrl, slug, posterUrl, genre, title, "0", "0", sourceName);
            checkButton.setImageResource(R.drawable.check_all);
        } else {
            LocalHistoryDb.e(itemKey, pageUrl, slug, posterUrl, genre, title, "0", "0", sourceName);
            checkButton.setImageResource(R.drawable.check_all);
        }
    }

    /**
     * Fills R.string.share_body with title, pageUrl and an empty genre text, then offers the text
     * through the system chooser, with title as the subject.
     */
    private void shareContent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String genreInfo = "";
        String shareText = String.format(getString(R.string.share_body), title, pageUrl, genreInfo);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
    }

    /**
     * Expects subscribeData to be an already encoded form string, such as
     * "id=42&translations[]=A". It POSTs that string to the subscribe endpoint, and subscriptions
     * reload after the reply. An exception while building the request is logged, and nothing is
     * sent.
     */
    private void subscribe(String subscribeData) {
        try {
            n60 postData = n60.c(vt.d("application/x-www-form-urlencoded; charset=UTF-8"), subscribeData);
            l60 postRequest = new l60.a()
                    .h(de.c(this) + "/api/movies/subscribe")
                    .a("Referer", pageUrl)
                    .a("Cookie", c3.a(this))
                    .a("User-Agent", i1.b(this))
                    .a("Accept", "application/json, text/javascript, *; q=0.01")
                    .a("Accept-Language", "ru-RU,ru;q=0.8,en-US;q=0.6,en;q=0.4,kk;q=0.2")
                    .a("X-Requested-With", "XMLHttpRequest")
                    .a("Origin", de.c(this))
                    .a("Content-Type", "application/x-www-form-urlencoded")
                    .f(postData)
                    .b();
            final o5 postCall = httpClient.u(postRequest);
            enqueueThenReload(postCall);
        } catch (Exception e) {
            Log.e("ex", e.getMessage() + " / ");
        }
    }

    /**
     * Builds the same request as subscribe, but for the unsubscribe endpoint. When only
     * "id=postId" is passed, as the dialog's E callback does, the body lists no translations.
     */
    private void unsubscribe(String unsubscribeData) {
        try {
            l60 postRequest = new l60.a()
                    .h(de.c(this) + "/api/movies/unsubscribe")
                    .a("Referer", pageUrl)
                    .a("Cookie", c3.a(this))
                    .a("User-Agent", i1.b(this))
                    .a("Accept", "application/json, text/javascript, *; q=0.01")
                    .a("Accept-Language", "ru-RU,ru;q=0.8,en-US;q=0.6,en;q=0.4,kk;q=0.2")
                    .a("X-Requested-With", "XMLHttpRequest")
                    .a("Origin", de.c(this))
                    .a("Content-Type", "application/x-www-form-urlencoded")
                    .f(n60.c(vt.d("application/x-www-form-urlencoded; charset=UTF-8"), unsubscribeData))
                    .b();
            final o5 postCall = httpClient.u(postRequest);
            enqueueThenReload(postCall);
        } catch (Exception e) {
            Log.e("ex", e.getMessage() + " / ");
        }
    }

    /**
     * Closes this screen and reports the event as handled by returning true.
     */
    @Override
    public boolean J() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, so the layout below is inflated with it. A
        // value that contains neither "White" nor "Dark" keeps the default theme.
        if (lh0.a(this).contains("White")) setTheme(R.style.AppTheme); else if (lh0.a(this).contains("Dark")) setTheme(R.style.AppDarkTheme_actionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_filmix);
        D().t(true);
        this.heartButton = findViewById(R.id.filmix_heart_btn);
        this.eyeButton = findViewById(R.id.filmix_eye_btn);
        this.checkButton = findViewById(R.id.filmix_check_btn);
        // The "u" extra wins over the intent's data string. A launch from inside the app and an
        // opened link both end with pageUrl set.
        if (getIntent().hasExtra("u")) {
            pageUrl = getIntent().getExtras().getString("u");
            String pathPart = Uri.parse(pageUrl).getPath();
        } else if (getIntent() != null) {
            pageUrl = getIntent().getDataString();
            String pathPart = Uri.parse(pageUrl).getPath();
        } else {
            Toast.makeText(this, R.string.filmix_profile_uri_error_404, Toast.LENGTH_SHORT).show();
            finish();
        }
        open();
        this.sourceNames = new ArrayList<>();
        new ArrayList<>();
        kj0.b(pageUrl);
    }

    /**
     * Every launch of this screen is forwarded to Profile with the same "u" value; Profile, the
     * film page, overrides this to load the film. finish() does not return from onCreate, so the
     * remaining lines of onCreate still run on this instance.
     */
    protected void open() {
        Intent newIntent = new Intent(this, Profile.class);
        newIntent.putExtra("u", pageUrl);
        startActivity(newIntent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filmix_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filmix_menu_cast_to_tv:
                final String searchQuery;
                // The search text is originalTitle when it is non-empty, else title. The download
                // and play handlers use the same rule.
                if (originalTitle == null) {
                    originalTitle = "";
                }
                if (originalTitle.length() > 0) {
                    searchQuery = originalTitle;
                } else {
                    searchQuery = title;
                }
                // When a6.a returns no entries, a dialog reports that none was found, and no
                // pending action is stored.
                int deviceCount = a6.a(this).size();
                if (deviceCount < 1) {
                    new ct.e(this)
                            .i(R.string.cast_to_tv_not_found_message_text)
                            .G(R.string.ok_button)
                            .M(R.string.cast_app_not_found)
                            .L();
                    break;
                }
                // When a6.b(this) is true the picker is skipped. Otherwise the chosen entry goes
                // to CastPlayerPrefs.b before playback starts.
                if (a6.b(this)) {
                    // PendingActionPrefs.b gets 1 here, 2 in on_download_clicked, and 0 for play and trailer.
                    PendingActionPrefs.b(this, 1);
                    // When BetaSearchPrefs.a is true, SourceSearchLauncher.y runs and "Filmix" is
                    // recorded. Otherwise playSelectedSource picks the source from the saved
                    // preference.
                    if (BetaSearchPrefs.a(this)) {
                        SourceSearchLauncher.y(this, searchQuery, subtitle, englishTitle, mediaType, pageUrl, kinopoiskId, null);
                        recordSource("Filmix");
                    } else {
                        playSelectedSource();
                    }
                } else {
                    new ct.e(this)
                            .r(a6.a(this))
                            .M(R.string.choose_cast_player)
                            .t(new ct.i() {
                                @Override
                                public void a(ct dialog, View itemView, int position, CharSequence text) {
                                    // The tapped name is saved before playback starts, so the next
                                    // cast can use it.
                                    CastPlayerPrefs.b(ProfileFilmix.this, text.toString());
                                    PendingActionPrefs.b(ProfileFilmix.this, 1);
                                    if (BetaSearchPrefs.a(ProfileFilmix.this)) {
                                        SourceSearchLauncher.y(ProfileFilmix.this, searchQuery, subtitle, englishTitle, mediaType, pageUrl, kinopoiskId, null);
                                        recordSource("Filmix");
                                    } else {
                                        playSelectedSource();
                                    }
                                }
                            })
                            .L();
                }
                break;
            case R.id.filmix_menu_comments:
                if (commentsUrl == null) {
                    Toast.makeText(this, R.string.filmix_profile_comments_empty, Toast.LENGTH_SHORT).show();
                    break;
                }
                // CommentsFilmix receives the comments URL, title and postId. The reviews screen
                // below gets no postId.
                Intent commentsIntent = new Intent(this, CommentsFilmix.class);
                commentsIntent.putExtra("u", commentsUrl);
                commentsIntent.putExtra("t", title);
                commentsIntent.putExtra("id", postId);
                startActivity(commentsIntent);
                break;
            case R.id.filmix_menu_notification:
                // NotificationSubscriptionsDb.c(postId) runs only when NotificationsPrefs.a is true and NotificationSubscriptionsDb.a(postId) is true. Otherwise
                // nothing happens, or the disabled toast is shown.
                if (!NotificationsPrefs.a(this)) {
                    Toast.makeText(this, R.string.service_disabled_error, Toast.LENGTH_SHORT).show();
                } else if (NotificationSubscriptionsDb.a(postId)) {
                    NotificationSubscriptionsDb.c(postId);
                }
                break;
            case R.id.filmix_menu_reviews:
                if (reviewsUrl == null) {
                    Toast.makeText(this, R.string.filmix_profile_review_empty, Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent reviewsIntent = new Intent(this, ReviewsFilmix.class);
                reviewsIntent.putExtra("u", reviewsUrl);
                reviewsIntent.putExtra("t", title);
                startActivity(reviewsIntent);
                break;
            case R.id.menu_create_shortcut:
                createShortcut();
                break;
            case R.id.menu_open_kp:
                // Opens the Kinopoisk film page by id when it is known. Otherwise it opens a
                // Kinopoisk search, with englishTitle inserted as it stands, without URL encoding.
                if (this.kinopoiskId != null) {
                    vs0.a(this, String.format("https://www.kinopoisk.ru/film/%s", this.kinopoiskId));
                } else {
                    vs0.a(this, String.format("https://www.kinopoisk.ru/index.php?kp_query=%s", englishTitle));
                }
                break;
            case R.id.menu_open_site:
                // Without kinopoiskId the film's own pageUrl opens; with it, the player page for
                // that id opens.
                if (kinopoiskId == null) vs0.a(this, pageUrl); else vs0.a(this, "https://player.example/videos/?kp=" + kinopoiskId);
                break;
            case R.id.menu_open_yt:
                Intent ytIntent = new Intent("android.intent.action.VIEW");
                // englishTitle is appended to the search address as it stands, without URL
                // encoding.
                ytIntent.setData(Uri.parse("https://www.youtube.com/results?search_query=" + englishTitle));
                startActivity(ytIntent);
                break;
            case R.id.menu_share:
                this.shareContent();
                break;
        }
        // Items handled above still reach the superclass, and its result is what this method
        // returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        mu.e(this);
    }

    /**
     * Toggles the LocalHistoryDb entry for itemKey. Adding always records "Filmix" as the source.
     */
    public void on_check_clicked(View v) {
        if (LocalHistoryDb.b(itemKey)) {
            LocalHistoryDb.d(itemKey);
            checkButton.setImageResource(R.drawable.a_check);
        } else {
            LocalHistoryDb.e(itemKey, pageUrl, slug, posterUrl, genre, title, "0", "0", "Filmix");
            checkButton.setImageResource(R.drawable.check_all);
        }
    }

    /**
     * Uses the same source choice as the cast path, but with pending action 2. When
     * BetaSearchPrefs.a is false, playSelectedSource decides the source.
     */
    public void on_download_clicked(View view) {
        String searchQuery;
        if (originalTitle == null) {
            originalTitle = "";
        }
        if (originalTitle.length() > 0) {
            searchQuery = originalTitle;
        } else {
            searchQuery = title;
        }
        PendingActionPrefs.b(this, 2);
        if (BetaSearchPrefs.a(this)) {
            SourceSearchLauncher.y(this, searchQuery, subtitle, englishTitle, mediaType, pageUrl, kinopoiskId, null);
            recordSource("Filmix");
        } else {
            playSelectedSource();
        }
    }

    public void on_episodes_info_click(View v) {}

    public void on_eye_clicked(View v) {
        // When c3.b(this) is true, the change goes to the site through
        // FilmixRequests.toggleWatchLater. Otherwise, only the local NextListDatabase entry for
        // itemKey is toggled.
        if (c3.b(this)) {
            switch (watchState) {
                case "add":
                    // The current state is sent, then flipped: "add" becomes "rm" and the icon
                    // lights up. A second tap sends "rm" and reverses both.
                    FilmixRequests.toggleWatchLater(this, watchState, postId);
                    watchState = "rm";
                    eyeButton.setImageResource(R.drawable.eye_light);
                    break;
                case "rm":
                    FilmixRequests.toggleWatchLater(this, watchState, postId);
                    watchState = "add";
                    eyeButton.setImageResource(R.drawable.eye_outline);
                    break;
            }
        } else if (NextListDatabase.containsId(itemKey)) {
            NextListDatabase.deleteById(itemKey);
            eyeButton.setImageResource(R.drawable.eye_outline);
        } else {
            NextListDatabase.insertOrUpdate(itemKey, pageUrl, slug, posterUrl, genre, title);
            eyeButton.setImageResource(R.drawable.eye_light);
        }
    }

    public void on_filmix_rating_down(View view) {}

    public void on_filmix_rating_up(View view) {}

    /**
     * Three paths. When c3.b is true and translations are known, the subscriptions dialog opens.
     * When c3.b is true and none are known, favoriteState toggles. When c3.b is false, the LocalFavoritesDb
     * entry is toggled.
     */
    public void on_heart_clicked(View v) {
        if (c3.b(this)) {
            // An empty translationNames means no player_data reply has filled it yet, so the heart
            // toggles the favorite directly.
            if (translationNames.size() > 0) {
                // The list is converted to an array so that the dialog opens with those positions
                // already ticked.
                Integer[] indicesArray = new Integer[selectedIndices.size()];
                final Integer[] indicesSelected = selectedIndices.<Integer>toArray(indicesArray);
                new ct.e(this)
                        .N("Подписки")
                        .r(translationNames)
                        .u(indicesSelected, new ct.j() {
                            @Override
                            public boolean a(ct dialog, Integer[] selectedIndices, CharSequence[] selectedItems) {
                                // Подписка
                                String subscribeData = "id=" + postId;
                                for (int i = 0; i < selectedItems.length; i++) {
                                    subscribeData += String.format("&translations[]=%s", formValue(selectedItems[i].toString()));
                                }
                                // With nothing ticked, no translations part is added, so no
                                // subscribe request goes out and the favorite is left alone.
                                if (subscribeData.contains("translations")) {
                                    subscribe(subscribeData);
                                    // Subscribing also marks the film as a favorite when
                                    // favoriteState is "plus", and the heart then shows filled.
                                    if (favoriteState.equals("plus")) {
                                        FilmixRequests.toggleFavorite(ProfileFilmix.this, favoriteState, postId);
                                        favoriteState = "minus";
                                        heartButton.setImageResource(R.drawable.a_heart);
                                    }
                                }
                                // Отписка
                                ArrayList<String> selectedItemsList = new ArrayList<>(translationNames);
                                int totalItems = translationNames.size();
                                for (int j = 0; j < selectedItems.length; j++) {
                                    if (selectedItemsList.contains(selectedItems[j].toString())) {
                                        selectedItemsList.remove(selectedItems[j].toString());
                                    }
                                }
                                String unsubscribeData = "id=" + postId;
                                for (int k = 0; k < selectedItemsList.size(); k++) {
                                    unsubscribeData += String.format("&translations[]=%s", formValue(selectedItemsList.get(k)));
                                }
                                if (unsubscribeData.contains("translations")) {
                                    unsubscribe(unsubscribeData);
                                    // Если ни одна озвучка не выбрана, убираем из избранного
                                    if (selectedItemsList.size() == totalItems && favoriteState.equals("minus")) {
                                        FilmixRequests.toggleFavorite(ProfileFilmix.this, favoriteState, postId);
                                        favoriteState = "plus";
                                        heartButton.setImageResource(R.drawable.a_heart_outline);
                                    }
                                }
                                return true;
                            }
                        })
                        .G(R.string.subscriptions_dialog_save_btn)
                        .z(R.string.subscriptions_dialog_cancel_btn)
                        .E(new ct.n() {
                            @Override
                            public void a(ct dialog, kd which) {
                                // Отписываемся
                                String unsubscribeData = "id=" + postId;
                                unsubscribe(unsubscribeData);
                                // Убираем из избранного тоже при этой операции
                                if (favoriteState.equals("minus")) {
                                    FilmixRequests.toggleFavorite(ProfileFilmix.this, favoriteState, postId);
                                    favoriteState = "plus";
                                    heartButton.setImageResource(R.drawable.a_heart_outline);
                                }
                            }
                        })
                        .L();
            } else {
                // "plus" means the film is not yet a favorite. The current state is sent, then
                // flipped. favoriteState must be non-null here, and any other value makes the tap
                // do nothing.
                switch (favoriteState) {
                    case "plus":
                        FilmixRequests.toggleFavorite(this, favoriteState, postId);
                        favoriteState = "minus";
                        heartButton.setImageResource(R.drawable.a_heart);
                        break;
                    case "minus":
                        FilmixRequests.toggleFavorite(this, favoriteState, postId);
                        favoriteState = "plus";
                        heartButton.setImageResource(R.drawable.a_heart_outline);
                        break;
                }
            }
        } else {
            // Without c3.b(this), the favorite is kept only in LocalFavoritesDb under itemKey, and
            // the heart icon follows that entry.
            if (LocalFavoritesDb.b(itemKey)) {
                LocalFavoritesDb.d(itemKey);
                heartButton.setImageResource(R.drawable.a_heart_outline);
            } else {
                LocalFavoritesDb.e(itemKey, pageUrl, slug, posterUrl, genre, title);
                heartButton.setImageResource(R.drawable.a_heart);
            }
        }
    }

    public void on_image_clicked(View v) {
        // The tapped view's tag must hold an integer; otherwise parseInt throws.
        int position = Integer.parseInt(v.getTag().toString());
    }

    /**
     * Opens the film named by the tapped view's tag on a new screen and closes this one. A view
     * with no tag fails on toString and ends in the missing-link toast.
     */
    public void on_item_click(View v) {
        try {
            final String link = v.getTag().toString();
            Intent intent = new Intent(this, ProfileFilmix.class);
            intent.putExtra("u", link);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Toast.makeText(this, R.string.object_link_missing, Toast.LENGTH_SHORT).show();
        }
    }

    public void on_person_click(View v) {
        // actorNames is static and must be non-null here. An empty list means no dialog opens.
        if (actorNames.size() > 0) {
            new ct.e(this)
                    .M(R.string.actors)
                    .r(actorNames)
                    .t(new ct.i() {
                        @Override
                        public void a(ct dialog, View itemView, int position, CharSequence text) {
                            // The tapped position indexes personUrls, so a shorter personUrls list
                            // would throw here.
                            String url = personUrls.get(position);
                            openPerson(url);
                        }
                    })
                    .e(true)
                    .L();
        }
    }

    /**
     * Unlike download and cast, play always goes through SourceSearchLauncher.y and does not check BetaSearchPrefs.a.
     */
    public void on_play_clicked(View view) {
        String searchQuery;
        if (originalTitle == null) {
            originalTitle = "";
        }
        if (originalTitle.length() > 0) {
            searchQuery = originalTitle;
        } else {
            searchQuery = title;
        }
        PendingActionPrefs.b(this, 0);
        SourceSearchLauncher.y(this, searchQuery, subtitle, englishTitle, mediaType, pageUrl, kinopoiskId, null);
        recordSource("Filmix");
    }

    /**
     * The torrent search receives englishTitle as the query, plus mediaType, postId and
     * originalTitle.
     */
    public void on_torrent_finder_click(View v) {
        Intent torrentIntent = new Intent(this, Search.class);
        torrentIntent.putExtra("q", englishTitle);
        torrentIntent.putExtra("type", mediaType);
        torrentIntent.putExtra("fid", postId);
        torrentIntent.putExtra("orig", originalTitle);
        startActivity(torrentIntent);
    }

    public void on_trailer_click(View v) {
        // Nothing is written to the local history here, unlike on_play_clicked.
        // TrailerFinder.playTrailer receives title, kinopoiskId, year and subtitle.
        PendingActionPrefs.b(this, 0);
        TrailerFinder.playTrailer(this, title, kinopoiskId, year, subtitle, "0");
    }

    /**
     * Dispatches on the exact string returned by PreferredSourcePrefs.a(this), and a value with no case does
     * nothing. A source takes its branch under the ask-dialog's label and under the name the
     * video settings save (R.array.new_video_sources), e.g. "Filmix" or "Videoframe".
     */
    public void playSelectedSource() {
        // The switch calls equals on the returned string, so a null preference would throw before
        // any case is reached.
        switch (PreferredSourcePrefs.a(this)) {
            case "AVideo":
                this.recordSource("AVideo");
                // AVideo receives englishTitle and kinopoiskId. The history entry is written
                // first, so it records AVideo even if the screen fails to start.
                Intent avIntent = new Intent(this, AVideo.class);
                avIntent.putExtra("t", englishTitle);
                avIntent.putExtra("kp", kinopoiskId);
                startActivity(avIntent);
                break;
            case "VideoFrame":
            case "Videoframe":
                // Both spellings are recorded under the one name "VideoFrame".
                this.recordSource("VideoFrame");
                // VideoFrame, Kodik and Filmix are searched by the source finder.
                SourceSearchLauncher.y(this, originalTitle.length() > 0 ? originalTitle : title, subtitle, englishTitle, mediaType, pageUrl, kinopoiskId, null);
                break;
            case "Kodik":
                this.recordSource("Kodik");
                SourceSearchLauncher.y(this, originalTitle.length() > 0 ? originalTitle : title, subtitle, englishTitle, mediaType, pageUrl, kinopoiskId, null);
                break;
            case "HDGo":
                this.recordSource("HDGo");
                Intent hdgoIntent = new Intent(this, HDGO.class);
                hdgoIntent.putExtra("t", englishTitle);
                // HDGO opens the service's page of the film, found by its Kinopoisk id.
                hdgoIntent.putExtra("hdgo", HDGO_PAGE + kinopoiskId + "/");
                startActivity(hdgoIntent);
                break;
            case "Zona":
                this.recordSource("Zona");
                // mediaType must be non-null here; "S" opens Zona in serial mode.
                boolean isSerial = this.mediaType.equals("S");
                Intent zonaIntent = new Intent(this, Zona.class);
                zonaIntent.putExtra("u", englishTitle);
                // subtitle goes in as the "y" extra, next to englishTitle as "u".
                zonaIntent.putExtra("y", this.subtitle);
                zonaIntent.putExtra("s", isSerial);
                startActivity(zonaIntent);
                break;
            case "Moonwalk":
                // moonwalkId must be non-null. If it is empty, only a toast is shown. MoonwalkPlugin.c decides
                // between launching via MoonwalkPlugin.a and offering to install the plugin.
                if (this.moonwalkId.length() > 0) {
                    if (MoonwalkPlugin.c(this)) {
                        this.recordSource("Moonwalk");
                        MoonwalkPlugin.a(this, this.moonwalkId, englishTitle);
                    } else {
                        new ct.e(this)
                                .M(R.string.profile_plugin_not_exist)
                                .i(R.string.profile_mw_plguin_not_exist_message)
                                .G(R.string.profile_yes_btn)
                                .z(R.string.profile_no_btn)
                                .D(new ct.n() {
                                    @Override
                                    public void a(ct dialog, kd which) {
                                        // Only the positive answer opens the store. The market
                                        // link is tried first, and the web store page opens when
                                        // no app handles market links.
                                        if (which == kd.POSITIVE) {
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.khd.lib.mw")));
                                            } catch (ActivityNotFoundException e) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.khd.lib.mw")));
                                            }
                                        }
                                    }
                                })
                                .L();
                    }
                } else {
                    Toast.makeText(this, R.string.mw_profile_not_found, Toast.LENGTH_SHORT).show();
                }
                break;
            case "Filmix (рекомендуем)":
            case "Filmix":
                // Both labels are recorded as the plain name "Filmix".
                this.recordSource("Filmix");
                SourceSearchLauncher.y(this, originalTitle.length() > 0 ? originalTitle : title, subtitle, englishTitle, mediaType, pageUrl, kinopoiskId, null);
                break;
            case "Всегда спрашивать":
                // Lists sourceNames, which onCreate sets to a new empty list. The tapped label is
                // matched by exact text, and the inner cases accept only "VideoFrame" and
                // "Filmix", not the other spellings the outer switch takes.
                new ct.e(this)
                        .M(R.string.change_source)
                        .r(sourceNames)
                        .t(new ct.i() {
                            @Override
                            public void a(ct dialog, View itemView, int position, CharSequence selectedSource) {
                                switch (selectedSource.toString()) {
                                    case "AVideo":
                                        recordSource("AVideo");
                                        Intent avIntent = new Intent(ProfileFilmix.this, AVideo.class);
                                        avIntent.putExtra("t", englishTitle);
                                        avIntent.putExtra("kp", kinopoiskId);
                                        startActivity(avIntent);
                                        break;
                                    case "VideoFrame":
                                        recordSource("VideoFrame");
                                        SourceSearchLauncher.y(ProfileFilmix.this, originalTitle.length() > 0 ? originalTitle : title, subtitle, englishTitle, mediaType, pageUrl, kinopoiskId, null);
                                        break;
                                    case "Kodik":
                                        recordSource("Kodik");
                                        SourceSearchLauncher.y(ProfileFilmix.this, originalTitle.length() > 0 ? originalTitle : title, subtitle, englishTitle, mediaType, pageUrl, kinopoiskId, null);
                                        break;
                                    case "HDGo":
                                        recordSource("HDGo");
                                        Intent hdgoIntent = new Intent(ProfileFilmix.this, HDGO.class);
                                        hdgoIntent.putExtra("t", englishTitle);
                                        hdgoIntent.putExtra("hdgo", HDGO_PAGE + kinopoiskId + "/");
                                        startActivity(hdgoIntent);
                                        break;
                                    case "Zona":
                                        // mediaType must be non-null here. It is read before
                                        // recordSource in this case, so a failure here comes
                                        // before the history write.
                                        boolean isSerial = mediaType.equals("S");
                                        recordSource("Zona");
                                        Intent zonaIntent = new Intent(ProfileFilmix.this, Zona.class);
                                        zonaIntent.putExtra("u", englishTitle);
                                        zonaIntent.putExtra("y", subtitle);
                                        zonaIntent.putExtra("s", isSerial);
                                        startActivity(zonaIntent);
                                        break;
                                    case "Filmix":
                                        recordSource("Filmix");
                                        SourceSearchLauncher.y(ProfileFilmix.this, originalTitle.length() > 0 ? originalTitle : title, subtitle, englishTitle, mediaType, pageUrl, kinopoiskId, null);
                                        break;
                                    case "Moonwalk":
                                        // Follows the same rules as the outer Moonwalk case: a
                                        // non-null, non-empty moonwalkId, then MoonwalkPlugin.c
                                        // decides between launching and offering the store.
                                        if (moonwalkId.length() > 0) {
                                            if (MoonwalkPlugin.c(ProfileFilmix.this)) {
                                                recordSource("Moonwalk");
                                                MoonwalkPlugin.a(ProfileFilmix.this, moonwalkId, englishTitle);
                                            } else {
                                                new ct.e(ProfileFilmix.this)
                                                        .M(R.string.profile_plugin_not_exist)
                                                        .i(R.string.profile_mw_plguin_not_exist_message)
                                                        .G(R.string.profile_yes_btn)
                                                        .z(R.string.profile_no_btn)
                                                        .D(new ct.n() {
                                                            @Override
                                                            public void a(ct dialog, kd which) {
                                                                if (which == kd.POSITIVE) {
                                                                    try {
                                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.khd.lib.mw")));
                                                                    } catch (ActivityNotFoundException e) {
                                                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.khd.lib.mw")));
                                                                    }
                                                                }
                                                            }
                                                        })
                                                        .L();
                                            }
                                        } else {
                                            Toast.makeText(ProfileFilmix.this, R.string.mw_profile_not_found, Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                }
                            }
                        })
                        .L();
                break;
        }
    }
}
