/*
 * Returns one content Uri, built on first call and then kept in a static j2 map under a fixed
 * string key. The method is static synchronized, so concurrent first calls run one at a time.
 */
package okhttp3.internal;

import android.net.Uri;

public final class MeasurementUriProvider {
    private static final j2<String, Uri> uriCache = new j2<>();

    public static synchronized Uri getMeasurementUri(String key) {
        pi0 cache = uriCache;
        Uri uri = (Uri) cache.get("com.google.android.gms.measurement");
        if (uri != null)
            return uri;
        String encodedPath = String.valueOf(Uri.encode("com.google.android.gms.measurement"));
        // Appends the Uri.encode result to the content base; letters, digits and dots pass through
        // encoding unchanged.
        Uri measurementUri = Uri.parse((encodedPath.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(encodedPath) : new String("content://com.google.android.gms.phenotype/")));
        cache.put("com.google.android.gms.measurement", measurementUri);
        return measurementUri;
    }
}
