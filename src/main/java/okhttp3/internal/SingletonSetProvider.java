/*
 * Supplier whose get wraps the provided AdEventListener with AdExecutors.secondaryExecutor and
 * returns it in a one-element set from Collections.singleton, which cannot be modified. A new set
 * and wrapper are built on each call.
 */
package okhttp3.internal;

import java.util.Collections;
import java.util.Set;

public final class SingletonSetProvider implements Supplier {
    private final InstanceProvider<AdEventListener> sourceProvider;

    public SingletonSetProvider(InstanceProvider<AdEventListener> source) {
        this.sourceProvider = source;
    }

    @Override
    public final Object get() {
        AdEventListener source = this.sourceProvider.get();
        ListeningExecutor executor = AdExecutors.secondaryExecutor;
        Set set = Collections.singleton(new ExecutorBoundListener<>(source, executor));
        NullChecks.checkNotNull(set);
        return set;
    }
}
