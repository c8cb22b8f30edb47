/*
 * Fluent builder that takes a name, an Android Context and zzbfi settings, then builds an h05.
 */
package okhttp3.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbfi;

public interface ClientBuilder {
    ClientBuilder withName(String name);

    ClientBuilder withContext(Context context);

    ClientBuilder withSettings(zzbfi settings);

    h05 build();
}
