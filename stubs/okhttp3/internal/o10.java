// Stand-in for AndroidX TV provider's PreviewProgram (obfuscated name o10) and its Builder (o10.a); writes framework TvContract.PreviewPrograms columns.
package okhttp3.internal;

import android.content.ContentValues;
import android.media.tv.TvContract.PreviewPrograms;
import android.net.Uri;

public class o10 {

    private final ContentValues values;

    private o10(ContentValues values) {
        this.values = values;
    }

    /** toContentValues() */
    public ContentValues b() {
        return new ContentValues(values);
    }

    /** PreviewProgram.Builder. */
    public static class a {

        private final ContentValues values = new ContentValues();

        /** channelId */
        public a m(long channelId) {
            values.put(PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            return this;
        }

        /** type */
        public a k(int type) {
            values.put(PreviewPrograms.COLUMN_TYPE, type);
            return this;
        }

        /** title */
        public a e(String title) {
            values.put(PreviewPrograms.COLUMN_TITLE, title);
            return this;
        }

        /** description */
        public a a(String description) {
            values.put(PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
            return this;
        }

        /** posterArtUri */
        public a b(Uri uri) {
            // A null uri throws here, whereas the AndroidX builder stores a null poster-art
            // column.
            values.put(PreviewPrograms.COLUMN_POSTER_ART_URI, uri.toString());
            return this;
        }

        /** releaseDate */
        public a j(String date) {
            values.put(PreviewPrograms.COLUMN_RELEASE_DATE, date);
            return this;
        }

        /** episodeTitle */
        public a f(String title) {
            values.put(PreviewPrograms.COLUMN_EPISODE_TITLE, title);
            return this;
        }

        /** reviewRating */
        public a c(String rating) {
            values.put(PreviewPrograms.COLUMN_REVIEW_RATING, rating);
            return this;
        }

        /** reviewRatingStyle */
        public a d(int style) {
            values.put(PreviewPrograms.COLUMN_REVIEW_RATING_STYLE, style);
            return this;
        }

        /** intentUri */
        public a g(Uri uri) {
            // A null uri throws here too, where the AndroidX builder stores null.
            values.put(PreviewPrograms.COLUMN_INTENT_URI, uri.toString());
            return this;
        }

        /** posterArtAspectRatio */
        public a i(int ratio) {
            values.put(PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio);
            return this;
        }

        /** internalProviderId */
        public a h(String id) {
            values.put(PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, id);
            return this;
        }

        /** build() */
        public o10 l() {
            return new o10(values);
        }
    }
}
