/*
 * Supplies rows for the platform's search suggestions by running the typed query against one of
 * three remote catalogues and returning a MatrixCursor. query passes the first selection argument
 * to searchMovies, which reads ka0.a to choose a catalogue, fetches a search list, then makes one
 * more request per hit. Per-hit loaders fetch detail data and hand it to a parser that builds one
 * row in the order of the columns array. Every network or parse failure is swallowed, so callers
 * get a cursor, possibly empty, and only a call with null selection arguments gets null.
 */
package ru.dalsanix.khd.app.data;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.pellato.global.frameworks.App;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.ac0;
import okhttp3.internal.c3;
import okhttp3.internal.de;
import okhttp3.internal.dy;
import okhttp3.internal.e00;
import okhttp3.internal.iv;
import okhttp3.internal.ka0;
import okhttp3.internal.l60;
import okhttp3.internal.nc0;
import okhttp3.internal.nm;
import okhttp3.internal.RezkaFilmPage;
import okhttp3.internal.vq0;
import okhttp3.internal.FilmixApiTokenPrefs;
import okhttp3.internal.xo;
import okhttp3.internal.yo;
import okhttp3.internal.CookiePreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.app.model.Movie;

public class VideoContentProvider extends ContentProvider {
    /**
     * The 17 column names of every suggestion cursor; each row built by the parse methods must
     * list its values in exactly this order, since MatrixCursor maps values by position.
     */
    private final String[] columns = {
            "_id",
            SearchManager.SUGGEST_COLUMN_TEXT_1,
            SearchManager.SUGGEST_COLUMN_TEXT_2,
            SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE,
            SearchManager.SUGGEST_COLUMN_CONTENT_TYPE,
            SearchManager.SUGGEST_COLUMN_IS_LIVE,
            SearchManager.SUGGEST_COLUMN_VIDEO_WIDTH,
            SearchManager.SUGGEST_COLUMN_VIDEO_HEIGHT,
            SearchManager.SUGGEST_COLUMN_AUDIO_CHANNEL_CONFIG,
            SearchManager.SUGGEST_COLUMN_PURCHASE_PRICE,
            SearchManager.SUGGEST_COLUMN_RENTAL_PRICE,
            SearchManager.SUGGEST_COLUMN_RATING_STYLE,
            SearchManager.SUGGEST_COLUMN_RATING_SCORE,
            SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR,
            SearchManager.SUGGEST_COLUMN_DURATION,
            SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID
    };

    /**
     * The provider is read-only: delete, insert and update all throw, and only query returns data.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Delete is not implemented.");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Insert is not implemented.");
    }

    @Override
    public boolean onCreate() {
        // Nothing is set up here; all work happens per query, so creation always reports success.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Without selection arguments there is no query text, so null is returned rather than an
        // empty cursor.
        if (selectionArgs != null) {
            return searchMovies(selectionArgs[0]);
        } else {
            return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Update is not implemented.");
    }

    /**
     * Each branch builds a search request, reads the body, and loops over the hits. addRow needs
     * exactly 17 values, so an empty array from a failed loader throws, the catch ends the loop,
     * and the cursor keeps the rows already added.
     */
    private Cursor searchMovies(String query) {
        // ka0.a is read again for each branch test; 0, 3 and 2 select a catalogue and any other
        // value yields an empty cursor.
        if (ka0.a(App.getAppContext()) == 0) {
            MatrixCursor cursor = new MatrixCursor(columns);
            String base_url;
            dy client;
            // ac0.a picks both the base URL and the client: a fixed host with nm.b, or the de.c
            // address with nm.a.
            if (ac0.a(getContext())) {
                client = nm.b(getContext());
                base_url = "https://filmix.vip:8044";
            } else {
                base_url = de.c(getContext());
                client = nm.a(getContext());
            }


            l60 request = new l60.a().h(base_url + "/android.php?do=search&story=" + query)
                    .a("Accept", "")
                    .a("User-Agent", "")
                    .a("X-Requested-With", "XMLHttpRequest")
                    .b();

            try {
                l60 apiRequest = request;
                // When nc0.a is true, the search request is replaced by the v2 path on the same
                // base URL; the first request is then never sent.
                if (nc0.a())
                    apiRequest = new l60.a().h(base_url + "/api/v2/search?story=" + query)
                            .a("Accept", "")
                            .a("User-Agent", "")
                            .a("X-Requested-With", "XMLHttpRequest")
                            .b();
                String request_body = client.u(apiRequest).s().c().n();
                // The body must be a top-level JSON array; each element needs only an "id", which
                // drives one detail request per hit.
                JSONArray list = new JSONArray(request_body);
                if (list.length() > 0) {
                    for (int i = 0; list.length() > i; i++) {
                        JSONObject object = list.getJSONObject(i);
                        Object[] list_v = loadFromApi(object.getString("id"), query, getContext());
                        cursor.addRow(list_v);
                    }
                }
            } catch (Exception ignored) {
            }
            return cursor;
        } else if (ka0.a(App.getAppContext()) == 3) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // This catalogue answers with a JSON object whose "posts" array holds the hits;
            // cookies come from c3.a and the referer is the same base address.
            l60 request = new l60.a().h(de.b(App.getAppContext()) + "/api/v2/suggestions?search_word=" + query)
                    .a("accept", "application/json, text/javascript, */*; q=0.01")
                    .a("Cookie", c3.a(App.getAppContext()))
                    .a("referer", de.b(App.getAppContext()))
                    .a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36")
                    .a("x-requested-with", "XMLHttpRequest")
                    .b();
            try {
                String request_body = nm.d().u(request).s().c().n();
                JSONArray list = new JSONObject(request_body).getJSONArray("posts");
                if (list.length() > 0) {
                    for (int i = 0; list.length() > i; i++) {
                        JSONObject object = list.getJSONObject(i);
                        Object[] list_v = loadFromLoader(object.getString("id"), query, getContext());
                        cursor.addRow(list_v);
                    }
                }
            } catch (Exception ignored) {
            }
            return cursor;

        } else if (ka0.a(getContext()) == 2) {
            MatrixCursor cursor = new MatrixCursor(columns);

            // This catalogue returns HTML, which yo.a turns into a list; each entry's d() value is
            // used directly as the page URL for loadFromRezka.
            l60 request = new l60.a().h(de.f(getContext()) + "/index.php?do=search&subaction=search&q=" + query)
                    .a("X-App-Hdrezka-App", "1")
                    .a("User-Agent", vq0.a())
                    .a("Cookie", CookiePreferences.getRezkaCookie(App.getAppContext()))
                    .b();
            try {
                String request_body = nm.f().u(request).s().c().n();
                List<xo> list = yo.a(request_body, false);
                for (int i = 0; i < list.size(); i++) {
                    Object[] list_v = loadFromRezka(list.get(i).d(), query, getContext());
                    cursor.addRow(list_v);
                }
            } catch (Exception ignored) {
            }
            return cursor;
        } else {
            // An unknown catalogue value still returns a cursor with the full column set but no
            // rows.
            return new MatrixCursor(columns);
        }
    }

    /**
     * The url parameter holds the id from the search list. Returns a 17-value row, or an empty
     * array on any failure. ac0.a picks the base URL and the client as the search does.
     */
    private Object[] loadFromApi(String url, String query, Context context) {
        String base_url = ac0.a(getContext()) ? "https://filmix.vip:8044" : de.c(getContext());
        dy client = ac0.a(getContext()) ? nm.b(getContext()) : nm.a(getContext());

        // The query argument is not used in the request; it only reaches parseJsonMovie for the
        // title comparison.
        l60 apiRequest = new l60.a().h(base_url + "/android.php?newsid=" + url)
                .a("Accept", "")
                .a("Cookie2", "$Version=1")
                .a("Host", de.d(context))
                .a("Cookie", c3.a(context))
                .a("X-FX-Token", FilmixApiTokenPrefs.a(context))
                .a("User-Agent", "")
                .a("X-Requested-With", "XMLHttpRequest")
                .b();

        try {
            // With base "B" and id "42" the path starts "B/api/v2/post/42", followed by whatever
            // c3.e("?") returns; only Accept and User-Agent headers are sent on this path.
            if (nc0.a())
                apiRequest = new l60.a().h(String.format("%s/api/v2/post/%s%s", base_url, url, c3.e("?")))
                        .a("Accept", "")
                        .a("User-Agent", "")
                        .b();
            String request_body = client.u(apiRequest).s().c().n();
            JSONObject object = new JSONObject(request_body);
            return parseJsonMovie(object, query);
        } catch (Exception ignored) {
        }
        return new Object[0];
    }

    /**
     * Fetches the detail HTML for one hit from the de.b address with the nm.d client; any failure
     * gives an empty array.
     */
    private Object[] loadFromLoader(final String url, String query, Context context) {
        l60 request = new l60.a().h(de.b(getContext()) + "/loader.php?newsid=" + url)
                .a("Cookie", c3.a(context))
                .a("X-Requested-With", "XMLHttpRequest")
                .b();
        try {
            String request_body = nm.d().u(request).s().c().n();
            return parseMovieHtml(request_body, query);
        } catch (Exception ignored) {
        }
        return new Object[0];
    }

    /**
     * The url is a full page address taken from the search list, so no base URL is prepended.
     */
    private Object[] loadFromRezka(String url, String query, Context context) {
        try {
            l60 request = new l60.a().a("X-App-Hdrezka-App", "1").a("User-Agent", vq0.a()).a("Cookie", CookiePreferences.getRezkaCookie(App.getAppContext())).h(url).b();
            String request_body = nm.f().u(request).s().c().n();
            return parseRezkaMovie(new RezkaFilmPage(request_body), query);
        } catch (Exception ignored) {
        }
        return new Object[0];
    }

    /**
     * A missing title leaves it as ""; any other required field that is missing or of the wrong
     * type makes a getter throw, and the whole row becomes an empty array.
     */
    private Object[] parseJsonMovie(JSONObject object, String query) {
        String title = "";
        try {
            title = object.getString("title");
        } catch (Exception ignored) {
        }
        // When the query matches one of the titles, the other one is put in front of the description
        String original_title = "";
        // The isNull check keeps a JSON null from being treated as a real original title.
        if (object.has("original_title") && !object.isNull("original_title")) {
            try {
                String original = object.getString("original_title");
                // Example: query "heat", title "Heat", original "Heat 1995" gives title "heat" and
                // a description starting "Heat 1995, ". If both titles equal the query, the second
                // check runs last and puts the query itself in front.
                if (query.toLowerCase().equals(title.toLowerCase())){
                    original_title = String.format("%s, ", original);
                    title = query;
                }
                if (query.toLowerCase().equals(original.toLowerCase())){
                    original_title = String.format("%s, ", title);
                    title = query;
                }
            } catch (Exception ignored) {
            }
        }
        try {
            // Only the getters of the Movie from iv.c(2) are read; they fill the fixed card
            // columns, such as content type, size, prices and rating style.
            Movie movie = iv.c(2);
            // Countries and actors are flattened from their JSON text: ["A","B"] becomes A,B and
            // then "A, B". Duration is read in minutes and stored as milliseconds, e.g. 120
            // becomes 7,200,000.
            return new Object[]{
                    object.getString("id"),
                    title,
                    String.format("%sГод: %s, %s, КиноПоиск: %s, IMDb: %s, Filmix: %s, %s, В ролях: %s",
                            original_title,
                            object.getString("year"),
                            object.getJSONArray("countries").toString().replace("[", "").replace("]", "").replace("\"", "").replace(",", ", "),
                            object.getString("kp_rating"),
                            object.getString("imdb_rating"),
                            object.getString("rating"),
                            object.getString("rip"),
                            object.getJSONArray("actors").toString().replace("[", "").replace("]", "").replace("\"", "").replace(",", ", ")),
                    object.getString("poster"),
                    movie.getContentType(),
                    movie.isLive(),
                    movie.getWidth(),
                    movie.getHeight(),
                    movie.getAudioChannelConfig(),
                    movie.getPurchasePrice(),
                    movie.getRentalPrice(),
                    movie.getRatingStyle(),
                    movie.getRatingScore(),
                    object.getInt("year"),
                    (int) TimeUnit.MINUTES.toMillis(object.getInt("duration")),
                    "GLOBALSEARCH",
                    object.getString("id")
            };
        } catch (Exception ignored) {
        }
        return new Object[0];
    }

    private Object[] parseMovieHtml(String html, String query) {
        String title = "";
        String original_title = "";

        try {
            // A failed title extraction leaves title as "", so the query comparison below then
            // only matches an empty query.
            title = e00.a(html, "<h1 class=\"name\" itemprop=\"name\">(.*?)<\\/h1>").trim();
        } catch (Exception ignored) {
        }
        // When the query matches one of the titles, the other one is put in front of the description
        try {
            // A failed original-title extraction skips both comparisons and leaves the description
            // without a leading title.
            String original = e00.a(html, "<div class=\"origin-name\" itemprop=\"alternativeHeadline\">(.*?)<\\/div>").trim();
            if (query.toLowerCase().equals(title.toLowerCase())){
                original_title = String.format("%s, ", original);
                title = query;
            }
            if (query.toLowerCase().equals(original.toLowerCase())){
                original_title = String.format("%s, ", title);
                title = query;
            }
        } catch (Exception ignored) {
        }
        try {
            Movie movie = iv.c(2);
            // The id comes from the rating-layer span and is reused as intent data. The year
            // column gets the extracted text rather than an int, and a duration that
            // Integer.parseInt rejects discards the whole row.
            return new Object[]{
                    e00.a(html, "<span id=\"ratig-layer-(.*?)\""),
                    title,
                    String.format("%sГод: %s, %s",
                            original_title,
                            e00.a(html, "<a itemprop=\"copyrightYear\" href=\".*?\">(.*?)<\\/a>"),
                            e00.a(html, "<div class=\"quality\">(.*?)<\\/div>")),
                    e00.a(html, "<a class=\"fancybox\" rel=\"group\" href=\"(.*?)\">"),
                    movie.getContentType(),
                    movie.isLive(),
                    movie.getWidth(),
                    movie.getHeight(),
                    movie.getAudioChannelConfig(),
                    movie.getPurchasePrice(),
                    movie.getRentalPrice(),
                    movie.getRatingStyle(),
                    movie.getRatingScore(),
                    e00.a(html, "<a itemprop=\"copyrightYear\" href=\".*?\">(.*?)<\\/a>"),
                    (int) TimeUnit.MINUTES.toMillis(Integer.parseInt(e00.a(html, "<div class=\"item durarion\" itemprop=\"duration\" content=\"(.*?)\">"))),
                    "GLOBALSEARCH",
                    e00.a(html, "<span id=\"ratig-layer-(.*?)\"")
            };
        } catch (Exception ignored) {
        }
        return new Object[0];
    }

    /**
     * All values come from the getters of the parsed page; only title is replaced by the query
     * text.
     */
    private Object[] parseRezkaMovie(RezkaFilmPage movie, String query) {
        String title = "";
        String original_title = "";

        try {
            title = movie.y();
        } catch (Exception ignored) {
        }
        // The original title is used only for the match test. Unlike the other parsers, it is not
        // added to the description.
        if (movie.z() != null && movie.z().length() > 0) {
            try {
                original_title = movie.z();
                if (query.toLowerCase().equals(title.toLowerCase()))
                    title = query;
                if (query.toLowerCase().equals(original_title.toLowerCase()))
                    title = query;
            } catch (Exception ignored) {
            }
        }
        try {
            Movie rezkaMovie = iv.c(2);
            // Year and duration keep only their digits: "110 min" becomes 110 and then 6,600,000
            // ms. Any other digits in the text are joined in too. The intent data id gets a
            // "[rezka]" prefix, while the other parsers use the plain id.
            return new Object[]{
                    movie.n(),
                    title,
                    String.format("%s, %s, %s, КП: %s, IMDb: %s", movie.C(), movie.e(), movie.b(), movie.u(), movie.s()),
                    movie.c(),
                    rezkaMovie.getContentType(),
                    rezkaMovie.isLive(),
                    rezkaMovie.getWidth(),
                    rezkaMovie.getHeight(),
                    rezkaMovie.getAudioChannelConfig(),
                    rezkaMovie.getPurchasePrice(),
                    rezkaMovie.getRentalPrice(),
                    rezkaMovie.getRatingStyle(),
                    rezkaMovie.getRatingScore(),
                    Integer.parseInt(movie.C().replaceAll("[^0-9]", "")),
                    (int) TimeUnit.MINUTES.toMillis(Integer.parseInt(movie.h().replaceAll("[^0-9]", ""))),
                    "GLOBALSEARCH",
                    "[rezka]" + movie.q()
            };
        } catch (Exception ignored) {
        }
        return new Object[0];
    }
}
