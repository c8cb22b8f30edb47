package okhttp3.internal;

import android.content.Context;
import android.content.Intent;

import com.pellato.global.views.VidApi;

/**
 * Starts the search over all video sources (VidApi) for a Filmix title, the "beta search" path of
 * ProfileFilmix. VidApi reads "q" (search title), "y" (year), "title" (shown title) and "kpid"
 * (Kinopoisk id, may be null); the media type, page address and last argument are not read there.
 */
public final class SourceSearchLauncher {
    public static void y(Context context, String searchQuery, String year, String title, String mediaType,
                         String pageUrl, String kinopoiskId, String unused) {
        Intent intent = new Intent(context, VidApi.class);
        intent.putExtra("q", searchQuery);
        intent.putExtra("y", year);
        intent.putExtra("title", title);
        intent.putExtra("kpid", kinopoiskId);
        context.startActivity(intent);
    }
}
