/*
 * Each get call obtains a Context from contextProvider and wraps it in a new ContextHolder; the
 * provider must be a ContextModule, or the cast throws.
 */
package okhttp3.internal;

import android.content.Context;

public final class ContextWrapperProvider implements Supplier {
    private final Provider<Context> contextProvider;

    public ContextWrapperProvider(Provider<Context> provider) {
        contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context ctx = ((ContextModule) contextProvider).provideContext();
        return new ContextHolder(ctx);
    }
}
