/*
 * Each get call pairs the ListenerTarget currently supplied by targetProvider with
 * AdExecutors.DEFAULT in a new ExecutorBinding.
 */
package okhttp3.internal;

public final class CacheProviderFactory implements Supplier {
    private final Provider<ListenerTarget> targetProvider;

    public CacheProviderFactory(ListenerModule module, Provider<ListenerTarget> targetProvider) {
        this.targetProvider = targetProvider;
    }

    @Override
    public final Object get() {
        ListenerTarget target = targetProvider.get();
        return new ExecutorBinding<>(target, AdExecutors.DEFAULT);
    }
}
