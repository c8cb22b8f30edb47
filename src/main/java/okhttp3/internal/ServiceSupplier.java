/*
 * Builds a new SuppliedService on each get() from the current values of three providers: context,
 * service component and executor. The providers are queried in that order on every call and
 * nothing is cached, so each call can yield a distinct instance.
 */
package okhttp3.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceSupplier implements Supplier {
    private final Provider<Context> contextProvider;
    private final Provider<ServiceComponent> componentProvider;
    private final Provider<Executor> executorProvider;

    public ServiceSupplier(Provider<Context> contextProvider, Provider<ServiceComponent> componentProvider, Provider<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.componentProvider = componentProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        ServiceComponent component = this.componentProvider.get();
        Executor executor = this.executorProvider.get();
        return new SuppliedService(context, component, executor);
    }
}
