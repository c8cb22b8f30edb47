// Stand-in for the Glide-like image library piece: the MediaStore thumbnail fetcher.
package okhttp3.internal;

import android.content.Context;
import android.net.Uri;

final class ThumbnailFetcher {
    private final Context context;
    private final Uri uri;

    private ThumbnailFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    static ThumbnailFetcher forImages(Context context, Uri uri) {
        return new ThumbnailFetcher(context, uri);
    }
}
