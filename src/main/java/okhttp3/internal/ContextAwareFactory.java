/*
 * Builds a ContextAwareService from a Context and Settings pulled from two injected providers,
 * creating a new service on every get call.
 */
package okhttp3.internal;

import android.content.Context;

public final class ContextAwareFactory implements Supplier {
    private final Provider<Context> contextProvider;
    private final Provider<Settings> settingsProvider;

    public ContextAwareFactory(Provider<Context> provider, Provider<Settings> provider2) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    @Override
    public final Object get() {
        // The context provider must actually be a ContextHolder, or this cast throws
        // ClassCastException; plain Provider.get is not used for it.
        Context context = ((ContextHolder) this.contextProvider).getContext();
        Settings settings = this.settingsProvider.get();
        return new ContextAwareService(context, settings);
    }
}
