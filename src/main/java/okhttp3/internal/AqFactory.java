/*
 * Supplier that builds a new AdContextInfo on each get, from a context, a zzcjf value and a config
 * source.
 */
package okhttp3.internal;

import android.content.Context;

import com.google.android.gms.internal.ads.uh;
import com.google.android.gms.internal.ads.zzcjf;

public final class AqFactory implements Supplier {
    private final ValueProvider<Context> contextProvider;
    private final ValueProvider<zzcjf> settingsProvider;
    private final ValueProvider<ConfigSource> configProvider;

    public AqFactory(
            ValueProvider<Context> contextProvider,
            ValueProvider<zzcjf> settingsProvider,
            ValueProvider<ConfigSource> configProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        // The two providers are cast to uh and ConfigHolder2 to reach their accessors, so get
        // throws ClassCastException if providers of any other type are injected.
        zzcjf info = ((uh) settingsProvider).a();
        ConfigSource config = ((ConfigHolder2) configProvider).provide();
        return new AdContextInfo(context, info, config);
    }
}
