/*
 * Each get call pulls a fresh value from the ads provider and pairs it with the default executor
 * from AdExecutors in a new ListenerExecutorPair.
 */
package okhttp3.internal;

import java.util.concurrent.Executor;

public final class AdsExecutorProvider implements InstanceFactory {
    private final InstanceProvider<com.google.android.gms.internal.ads.in> adsProvider;
    private final InstanceProvider<Executor> executorProvider;

    public AdsExecutorProvider(InstanceProvider<com.google.android.gms.internal.ads.in> adsProvider,
            InstanceProvider<Executor> executorProvider) {
        this.adsProvider = adsProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        com.google.android.gms.internal.ads.in ads = this.adsProvider.get();
        // The default executor is a static shared instance, so every pair produced here refers to
        // the same executor.
        ListeningExecutor executor = AdExecutors.defaultExecutor;
        NullChecks.checkNotNull(executor);
        return new ListenerExecutorPair<>(ads, executor);
    }
}
