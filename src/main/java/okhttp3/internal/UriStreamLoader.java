/*
 * Loads media store URIs as input streams, but only for thumbnail-sized requests. The Factory
 * keeps a context and builds a new loader from it on each build call, without using the registry
 * it is given. handles picks out media store URIs, and buildLoad returns a result keyed by the URI
 * with a thumbnail fetcher for images.
 */
package okhttp3.internal;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriStreamLoader implements ResourceLoader<Uri, InputStream> {
    private final Context context;

    public static class Factory implements ResourceLoaderFactory<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ResourceLoader<Uri, InputStream> build(LoaderRegistry multiFactory) {
            return new UriStreamLoader(this.context);
        }
    }

    public UriStreamLoader(Context context) {
        // Keeps the application context rather than the one passed in, so the loader does not hold
        // a shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri uri) {
        return MediaStoreUris.isMediaStoreUri(uri);
    }

    @Override
    public ResourceLoader.LoadResult<InputStream> buildLoad(Uri uri, int width, int height, LoadOptions options) {
        // Size is checked here, not in handles, so a media store URI is accepted by handles yet
        // can still get no load at a larger size.
        if (MediaStoreUris.isThumbnailSize(width, height)) {
            return new ResourceLoader.LoadResult<>(new UriKey(uri), ThumbnailFetcher.forImages(this.context, uri));
        }
        // Null means no load is offered for this URI at this size.
        return null;
    }
}
