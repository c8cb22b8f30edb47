/*
 * Supplier that builds a new Engine on each get(). The Engine gets a config source, an ad client,
 * the shared default task executor, a scheduled executor and a request config. The first two come
 * from create() and get() on sessionProvider and clientProvider cast to ConfigHolder2 and
 * AdClientFactory, so those providers must be instances of these classes.
 */
package okhttp3.internal;

import java.util.concurrent.ScheduledExecutorService;

public final class EngineProvider implements Supplier {
    private final Provider<ConfigSource> sessionProvider;
    private final Provider<AdClient> clientProvider;
    private final Provider<TaskExecutor> loggerProvider;
    private final Provider<ScheduledExecutorService> executorProvider;
    private final Provider<RequestConfig> configProvider;

    public EngineProvider(Provider<ConfigSource> sessionProvider0, Provider<AdClient> clientProvider0, Provider<TaskExecutor> loggerProvider0, Provider<ScheduledExecutorService> executorProvider0, Provider<RequestConfig> configProvider0) {
        this.sessionProvider = sessionProvider0;
        this.clientProvider = clientProvider0;
        this.loggerProvider = loggerProvider0;
        this.executorProvider = executorProvider0;
        this.configProvider = configProvider0;
    }

    @Override
    public final Object get() {
        // A provider of any other class makes this cast throw ClassCastException.
        ConfigSource configSource = ((ConfigHolder2) this.sessionProvider).create();
        AdClient adClient = ((AdClientFactory) this.clientProvider).get();
        TaskExecutor taskExecutor = SharedExecutors.defaultExecutor;
        NullChecks.checkNotNull(taskExecutor);
        // The executor and config providers are asked again on every get(), so each Engine
        // receives whatever they return at that moment.
        return new Engine(configSource, adClient, taskExecutor, this.executorProvider.get(), this.configProvider.get());
    }
}
