/*
 * Each get() returns the static a5.m value after NullChecks rejects null; getInstance returns the
 * holder's shared provider.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.a5;

public final class AdConfigProvider2 implements Supplier {
    public static AdConfigProvider2 getInstance() {
        return AdConfigProvider2Holder.instance();
    }

    @Override
    public final Object get() {
        a5 config = a5.m;
        NullChecks.checkNotNull(config);
        return config;
    }
}
