/*
 * MediaException that ExtractorSelector throws when no extractor can read a stream, built from the
 * message text.
 */
package okhttp3.internal;

import android.net.Uri;

public final class UnreadStreamException extends MediaException {
    public UnreadStreamException(String message, Uri uri) {
        super(message);
    }
}
