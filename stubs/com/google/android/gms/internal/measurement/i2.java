// Stand-in for the R8-renamed play-services-measurement piece phenotype flag factory.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public class i2 {
    private final Uri uri;

    public i2(Uri uri) {
        this.uri = uri;
    }

    public k2<Boolean> b(String name, boolean defaultValue) {
        return new k2<>(name, defaultValue);
    }

    public k2<Long> a(String name, long defaultValue) {
        return new k2<>(name, defaultValue);
    }
}
