/*
 * Builds an io instance on every get call by pulling a Context, Executor, Client, Config and queue
 * from injected providers. Storage and Limiter are constructed directly instead. Three of the
 * providers are cast to concrete types, so they must be those classes at runtime. Nothing is
 * cached, so two calls yield two separate objects, each with its own Storage and Limiter.
 */
package okhttp3.internal;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class ContextServiceFactory implements Supplier {
    private final Provider<Context> contextProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<Storage> storageProvider;
    private final Provider<Client> clientProvider;
    private final Provider<Config> configProvider;
    private final Provider<ArrayDeque<QueueItem>> queueProvider;
    private final Provider<Limiter> limiterProvider;

    public ContextServiceFactory(Provider<Context> contextProvider, Provider<Executor> executorProvider, Provider<Storage> storageProvider, Provider<Client> clientProvider, Provider<Config> configProvider, Provider<ArrayDeque<QueueItem>> queueProvider, Provider<Limiter> limiterProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.queueProvider = queueProvider;
        this.limiterProvider = limiterProvider;
    }

    @Override
    public final Object get() {
        // Requires the context provider to be a qh; any other Provider implementation fails with
        // ClassCastException here.
        Context context = ((com.google.android.gms.internal.ads.qh) this.contextProvider).a();
        Executor executor = this.executorProvider.get();
        Storage storage = new Storage();
        // The client and config providers must be ClientFactory and ConfigFactory respectively,
        // for the same casting reason.
        Client client = ((ClientFactory) this.clientProvider).get();
        Config config = ((ConfigFactory) this.configProvider).get();
        // The queue comes from its provider, so whether calls share one ArrayDeque depends on that
        // provider.
        ArrayDeque<QueueItem> queue = this.queueProvider.get();
        Limiter limiter = new Limiter();
        // The final constructor argument is passed as null.
        return new com.google.android.gms.internal.ads.io(context, executor, storage, client, config, queue, limiter, null);
    }
}
