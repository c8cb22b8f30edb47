/*
 * Factory that builds a ScheduledLoader from the context module's context, the provided scheduled
 * executor and a new LoaderOptions.
 */
package okhttp3.internal;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider implements ValueFactory {
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<ScheduledExecutorService> executorProvider;
    private final InstanceProvider<LoaderOptions> optionsProvider;

    public ServiceProvider(InstanceProvider<Context> provider, InstanceProvider<ScheduledExecutorService> provider2, InstanceProvider<LoaderOptions> provider3) {
        this.contextProvider = provider;
        this.executorProvider = provider2;
        this.optionsProvider = provider3;
    }

    @Override
    public final Object get() {
        // The context provider must be a ContextModule, or this cast throws a ClassCastException.
        return new ScheduledLoader(((ContextModule) this.contextProvider).getContext(), this.executorProvider.get(), new LoaderOptions(), null);
    }
}
