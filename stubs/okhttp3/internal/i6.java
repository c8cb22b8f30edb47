// Stand-in for AndroidX TV provider's PreviewChannel (obfuscated name i6) and its Builder (i6.a); writes framework TvContract.Channels columns.
package okhttp3.internal;

import android.content.ContentValues;
import android.media.tv.TvContract;
import android.net.Uri;

public class i6 {

    private final ContentValues values;

    private i6(ContentValues values) {
        this.values = values;
    }

    /** toContentValues() */
    public ContentValues d() {
        return new ContentValues(values);
    }

    /** PreviewChannel.Builder. */
    public static class a {

        private final ContentValues values = new ContentValues();

        /** type */
        public a E(String type) {
            values.put(TvContract.Channels.COLUMN_TYPE, type);
            return this;
        }

        /** displayName */
        public a j(String name) {
            values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, name);
            return this;
        }

        /** description */
        public a i(String description) {
            values.put(TvContract.Channels.COLUMN_DESCRIPTION, description);
            return this;
        }

        /** appLinkIntentUri */
        public a d(Uri uri) {
            // A null uri throws here; the AndroidX builder stores a null column instead.
            values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, uri.toString());
            return this;
        }

        /** build() */
        public i6 a() {
            return new i6(values);
        }
    }
}
