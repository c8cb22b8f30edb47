package okhttp3.internal;

import java.util.Set;

public final class SetProviderFactory implements Supplier {
    private final Provider<Set<ExecutorBinding<AdEventListener>>> setProvider;

    public SetProviderFactory(Provider<Set<ExecutorBinding<AdEventListener>>> provider) {
        this.setProvider = provider;
    }

    @Override
    public final Object get() {
        // The provider must be a SetFactory. Each call wraps the returned set in a new
        // AdEventListenerSet.
        Set s = ((SetFactory)setProvider).get();
        return new AdEventListenerSet(s);
    }
}
