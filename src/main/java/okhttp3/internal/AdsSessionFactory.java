/*
 * Builds a new hk on every get() call from four providers set at construction: a Context, a tg
 * value, an AdListener and a zzcjf value. get() does not call Provider.get() on them. It casts
 * each provider to a concrete class (AppContextProvider, SessionProvider, AdConfigProvider, uh)
 * and calls that class's own accessor. Passing a provider of any other class therefore fails with
 * ClassCastException when get() runs, not at construction.
 */
package okhttp3.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.uh;
import com.google.android.gms.internal.ads.zzcjf;

public final class AdsSessionFactory implements Supplier {

    private final Provider<Context> contextProvider;
    private final Provider<com.google.android.gms.internal.ads.tg> sessionProvider;
    private final Provider<AdListener> configProvider;
    private final Provider<zzcjf> adInfoProvider;

    public AdsSessionFactory(Provider<Context> contextProvider,
            Provider<com.google.android.gms.internal.ads.tg> sessionProvider,
                             Provider<AdListener> configProvider,
            Provider<zzcjf> adInfoProvider) {

        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.adInfoProvider = adInfoProvider;
    }

    @Override
    public final Object get() {
        final Context context = ((AppContextProvider) this.contextProvider).getContext();
        final com.google.android.gms.internal.ads.tg session = ((SessionProvider) this.sessionProvider).getSession();
        final AdListener config = ((AdConfigProvider) this.configProvider).getConfig();
        final zzcjf adInfo = ((uh) this.adInfoProvider).a();

        return new com.google.android.gms.internal.ads.hk(context, session, config, adInfo);
    }
}
