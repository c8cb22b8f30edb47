/*
 * Binder-facing interface of read-only getters for metadata, playback state, rating, a Uri and an
 * index.
 */
package okhttp3.internal;

import android.net.Uri;
import android.os.IInterface;

public interface NativeAdSource extends IInterface {
    fn getMetadata();

    int getPlaybackState();

    double getRating();

    Uri getUri();

    int getIndex();
}
