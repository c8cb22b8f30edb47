/*
 * Supplier that, on each get, pairs the ap from apProvider with AdExecutors.primaryExecutor in a
 * new ExecutorBoundListener, and checks the executor for null before building it.
 */
package okhttp3.internal;

import java.util.concurrent.Executor;

public final class ServiceFactory3 implements Supplier {
    private final InstanceProvider<com.google.android.gms.internal.ads.ap> apProvider;
    private final InstanceProvider<Executor> executorProvider;

    public ServiceFactory3(InstanceProvider<com.google.android.gms.internal.ads.ap> ap, InstanceProvider<Executor> executor) {
        this.apProvider = ap;
        this.executorProvider = executor;
    }

    @Override
    public final Object get() {
        // A new listener is built on every call; nothing is cached.
        com.google.android.gms.internal.ads.ap ap = this.apProvider.get();
        ListeningExecutor executor = AdExecutors.primaryExecutor;
        NullChecks.checkNotNull(executor);
        return new ExecutorBoundListener<>(ap, executor);
    }
}
