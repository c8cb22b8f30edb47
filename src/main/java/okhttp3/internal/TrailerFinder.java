/*
 * Chooses a trailer source from TrailerServicePrefs.a. It either hands a URL to or0.b at once or
 * starts a network lookup whose callbacks finish on the UI thread. Direct modes build the URL from
 * the caller's _m3u8 JSON. Search modes open a dialog, send a request through
 * HttpClient.getClient, and leave the rest to KinopoiskSearchCallback, FilmproSearchCallback or
 * ViSearchCallback, which close that dialog. searchKinopoisk ends three routes: mode 2, the mode 0
 * fallback, and FilmproSearchResponseTask once it has an id.
 */
package okhttp3.internal;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * Starts trailer playback for a title from one of several sources, chosen by the configured search
 * mode. Nearly every path that finds nothing ends in the trailer_not_founded toast. Mode 4 shows
 * its own message instead.
 */
public class TrailerFinder {

    // Called with every trailer URL before it is played; does nothing.
    static void recordTrailerUrl(Context context, String url) {
    }

    /**
     * Returns the text after the first URL marker in the pattern, up to the next #, &, ? or
     * newline, or an empty string when no marker matches. For example, watch?v=abc123&t=5 yields
     * abc123, and a bare id with no marker yields an empty string. The lookbehind alone decides
     * where the id starts, so group() holds only the id.
     */
    public static String extractYoutubeId(String url) {
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);

        if (matcher.find()){
            return matcher.group();
        }
        return "";
    }

    /**
     * context must be an Activity. A null page from either fetch shows the not-found toast. Any
     * exception also shows the not-found toast and hides the progress indicator, so it is never
     * left on.
     */
    private static void searchVideoSite(Context context, String title, String year) {
        try {
            // Both fetches return the page as a String, so this method blocks its caller until
            // they finish.
            ProgressDialogHelper.setProgressVisible(((Activity)context), true);
            String query = String.format("%s %s", title, year);
            // URLEncoder turns spaces into plus signs, so for title X and year 2010 the q value
            // begins X+2010+.
            String url = "https://v-s.mobi/search/?duration=short&sort=on&q="+ URLEncoder.encode(query+" трейлер", "utf-8");

            String request = HttpClient.fetch(url);
            String str = "";
            if (request != null){
                // First search result links to the video page
                str = request.substring(request.indexOf("<li class=\"video\">"));
                // 9 is the length of <a href=" so the cut starts at the path; a missing marker
                // gives offset 8 instead of throwing.
                str = str.substring(str.indexOf("<a href=\"")+9);
                str = str.substring(0, str.indexOf("\""));
                str = String.format("https://v-s.mobi%s", str);

                String request2 = HttpClient.fetch(str);
                String str2 = "";

                if (request2 != null) {
                    // The video page describes the stream in its JSON-LD block
                    str2 = request2.substring(request2.indexOf("<script type=\"application/ld+json\">")+35);
                    str2 = str2.substring(0, str2.indexOf("</script>"));
                    // trim strips the whitespace around the JSON; a missing video or contentUrl
                    // throws into the catch below.
                    JSONObject json = new JSONObject(str2.trim());
                    str2 = json.getJSONObject("video").getString("contentUrl");

                    if (str2 != null) {
                        recordTrailerUrl(context, str2);
                        or0.b(((Activity) context), str2, title + " - трейлер", null, "0", null, null, null);
                        ProgressDialogHelper.setProgressVisible(((Activity) context), false);
                    } else {
                        Toast.makeText(context, R.string.trailer_not_founded, Toast.LENGTH_SHORT).show();
                        ProgressDialogHelper.setProgressVisible(((Activity) context), false);
                    }
                } else {
                    Toast.makeText(context, R.string.trailer_not_founded, Toast.LENGTH_SHORT).show();
                    ProgressDialogHelper.setProgressVisible(((Activity) context), false);
                }
            } else {
                Toast.makeText(context, R.string.trailer_not_founded, Toast.LENGTH_SHORT).show();
                ProgressDialogHelper.setProgressVisible(((Activity) context), false);
            }
        } catch (Exception e){
            Toast.makeText(context, R.string.trailer_not_founded, Toast.LENGTH_SHORT).show();
            ProgressDialogHelper.setProgressVisible(((Activity) context), false);
        }
    }

    /**
     * Modes outside 0 to 5 match no case and do nothing. Mode 0 reads _m3u8 and falls back to kp;
     * 1 reads only _m3u8; 2 uses kp; 3 and 5 search by title and year.
     */
    public static void playTrailer(Context context, String title, String kp, String _m3u8, String year, String link) {
        // The configured mode selects the trailer source
        switch (TrailerServicePrefs.a(context)){
            case 0:
                playKinopoiskOrFallback((Activity) context, link, title, year, kp, _m3u8);
                break;
            case 1:
                playFromJsonLink(title, _m3u8, context);
                break;
            case 2:
                searchKinopoisk(title, kp, context);
                break;
            case 3:
                searchFilmpro(context, title, year);
                break;
            case 4:
                showServiceUnavailable(context, title, kp);
                break;
            case 5:
                searchVideoSite(context, title, year);
                break;
        }
    }

    /**
     * A null _m3u8, or any failure while reading it, falls back to searchKinopoisk with id.
     * Otherwise every bracketed part of the link field, after pq0.a, is replaced with one quality.
     */
    private static void playKinopoiskOrFallback(Activity activity, String link, String title, String year, String id, String _m3u8) {
        if (_m3u8 != null) {
            try {
                JSONObject json = new JSONObject(_m3u8);
                String linkFull = pq0.a(json.getString("link"));
                // For example, base[360,480].mp4 contains ,480 and becomes base480.mp4, while
                // base[360].mp4 becomes base360.mp4. A bare [480] has no comma, so it takes the
                // 360 branch.
                if (linkFull.contains(",480")) linkFull = linkFull.replaceAll("\\[.*?\\]", "480");
                else linkFull = linkFull.replaceAll("\\[.*?\\]", "360");

                or0.b(activity, linkFull, String.format("%s - трейлер", title), null, "0", null, null, null);
            } catch (Exception e) {
                searchKinopoisk(title, id, activity);
            }
        } else {
            searchKinopoisk(title, id, activity);
        }
    }

    /**
     * Shows a fixed toast, then builds a dialog through the same ct.e chain the search methods
     * use, with the kinotreiler search text.
     */
    private static void showServiceUnavailable(Context context, String title, String id) {
        Toast.makeText(context, "Сервис не доступен", Toast.LENGTH_SHORT).show();
        new ct.e(context)
                .K(true).I(true, 0)
                .i(R.string.searching_in_kinotreiler)
                .e(true)
                .L();
    }


    /**
     * The dialog is built before branching so either callback receives it and closes it when the
     * reply arrives. With an id, the trailer API is queried directly. Without one, the title is
     * looked up first, and FilmproSearchResponseTask calls back here with the id it finds, opening
     * a second dialog. context must be an Activity.
     */
    static void searchKinopoisk(String query, String kinopoiskId, Context context) {
        Activity activity = ((Activity)context);
        ct dialog = new ct.e(context)
                .K(true).I(true, 0)
                .i(R.string.searching_in_kp)
                .e(true)
                .L();
        if (kinopoiskId != null) {
            l60 request = new l60.a().h(
                    ("https://widgets.kinopoisk.ru/discovery/api/trailers?params=" + kinopoiskId)
            ).b();
            HttpClient.getClient().u(request).y(new KinopoiskSearchCallback(activity, dialog, context, query));
        } else {
            // Without an id, look the title up to get one
            l60 request = new l60.a().h(
                    String.format("http://visearch.info/get-film?title=%s", Uri.encode(query))
            ).b();
            HttpClient.getClient().u(request).y(new FilmproSearchCallback(activity, dialog, context, query));
        }
    }

    /**
     * Sends the query under key w with the XMLHttpRequest header. ViSearchCallback takes the
     * dialog and query, picks the first result link, fetches that page and closes the dialog along
     * that chain.
     */
    private static void searchFilmpro(Context context, String query, String year) {
        ct dialog = new ct.e(context)
                .K(true).I(true, 0)
                .i(R.string.searching_in_filmpro)
                .e(true)
                .L();
        l60.a builder = new l60.a();
        oi.a formBodyBuilder = new oi.a();
        builder.h("https://www.filmpro.ru/suggest_global_search")
                .a("X-Requested-With", "XMLHttpRequest")
                .f(formBodyBuilder.b("w", query).c());
        HttpClient.getClient().u(builder.b()).y(new ViSearchCallback(context, dialog, query));
    }

    /**
     * Splits the link after pq0.a at its last [ into a base and a quality list, then builds base
     * plus one quality plus .mp4. 480 wins when present; otherwise the last of 360 and 720 found
     * is used. For example, base[360,720] gives base720.mp4 and base[360] gives base360.mp4.
     */
    private static void playFromJsonLink(String title, String _m3u8, Context context) {
        try {
            JSONObject json = new JSONObject(_m3u8);
            String linkDecoded = pq0.a(json.getString("link"));

            // The link ends with a bracketed list of available qualities
            String linkRes = linkDecoded.substring(
                    linkDecoded.lastIndexOf("[")
            );

            String linkBase = linkDecoded.substring(
                    0,
                    linkDecoded.lastIndexOf("[")
            );

            String linkFull;

            if(linkRes.contains("480")){
                linkFull = linkBase+"480.mp4";
            } else {
                ArrayList<String> arr = new ArrayList<>();
                if(linkRes.contains("360")) arr.add((linkBase+"360.mp4"));
                if(linkRes.contains("480")) arr.add((linkBase+"480.mp4"));
                if(linkRes.contains("720")) arr.add((linkBase+"720.mp4"));

                // A list with none of the three leaves arr empty, so get(-1) throws and the toast
                // shows. A link with no [ throws earlier, at substring(-1).
                linkFull = arr.get(arr.size()-1);
            }

            // One host name is swapped for another before the URL is recorded and played.
            if (linkFull.contains("wx12.poiuytrew.pw")) linkFull = linkFull.replace("wx12.poiuytrew.pw", "vs2.cdnlast.com");

            recordTrailerUrl(context, linkFull);
            or0.b((Activity) context, linkFull, title + " - трейлер", null, "0", null, null, null);
        } catch (Exception e) {
            Toast.makeText(context, R.string.trailer_not_founded, Toast.LENGTH_SHORT).show();
        }
    }
}
