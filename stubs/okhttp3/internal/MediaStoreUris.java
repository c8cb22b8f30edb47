// Stand-in for the Glide-like image library piece: MediaStore Uri checks.
package okhttp3.internal;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

final class MediaStoreUris {
    static boolean isMediaStoreUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /** True for sizes that fit the MediaStore mini thumbnail (512 x 384). */
    static boolean isThumbnailSize(int width, int height) {
        return width > 0 && height > 0 && width <= 512 && height <= 384;
    }
}
