/*
 * Factory that creates a ContextSignalSource from the shared background executor and the context
 * held by the context provider.
 */
package okhttp3.internal;

import android.content.Context;

public final class ContextAndConfigProvider implements ValueFactory {
    private final InstanceProvider<AdExecutorService> executorProvider;
    private final InstanceProvider<Context> contextProvider;

    public ContextAndConfigProvider(InstanceProvider<AdExecutorService> provider, InstanceProvider<Context> provider2) {
        this.executorProvider = provider;
        this.contextProvider = provider2;
    }

    @Override
    public final Object get() {
        AdExecutorService executor = AdExecutors.backgroundExecutor;
        // The static background executor must already be set, or checkNotNull stops creation here.
        NullChecks.checkNotNull(executor);
        // The context provider must be a ContextModule, and any other InstanceProvider fails this
        // cast with a ClassCastException.
        return new ContextSignalSource(executor, ((ContextModule) this.contextProvider).getContext());
    }
}
