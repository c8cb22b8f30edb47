package okhttp3.internal;

import android.net.Uri;

public final class UriMapper implements ValueMapper {

    public final Uri uri;


    /**
     * owner is not stored. Only uri is kept.
     */
    public UriMapper(UriResolver owner, Uri uri) {
        this.uri = uri;
    }

    /**
     * Combines {@link #uri} with the given string through {@link UriResolver#resolve}.
     */
    @Override
    public final Object map(Object obj) {
        // The input must be a String, otherwise the cast throws ClassCastException.
        return UriResolver.resolve(this.uri, (String) obj);
    }
}
