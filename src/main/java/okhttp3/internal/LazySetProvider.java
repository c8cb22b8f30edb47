/*
 * Lazily turns a set of providers into a set of values. Providers added before the first get wait
 * in pending and are all resolved on that call. Providers added afterwards are resolved at once
 * into the cached set. In get, the double check on the volatile cached field lets the first caller
 * resolve under the lock, while later callers read the cache without locking.
 */
package okhttp3.internal;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class LazySetProvider<T> implements LazyValue<Set<T>> {
    private volatile Set<LazyValue<T>> pending = Collections.newSetFromMap(new ConcurrentHashMap());
    private volatile Set<T> cached = null;

    LazySetProvider(Collection<LazyValue<T>> collection) {
        pending.addAll(collection);
    }

    @SuppressWarnings("unchecked")
    static LazySetProvider<?> of(Collection<LazyValue<?>> collection) {
        return new LazySetProvider<>((Set) collection);
    }

    private synchronized void resolvePending() {
        for (LazyValue<T> provider : pending) {
            cached.add(provider.get());
        }
        // By this point cached is already assigned, so any later addPending takes the direct
        // branch and pending is no longer needed.
        pending = null;
    }

    synchronized void addPending(LazyValue<T> provider) {
        if (cached == null)
            pending.add(provider);
        else
            cached.add(provider.get());
    }

    /**
     * Returns the values of the providers, resolving them on first access.
     */
    @Override
    public Set<T> get() {
        if (cached == null) {
            synchronized (this) {
                if (cached == null) {
                    cached = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    resolvePending();
                }
            }
        }
        return Collections.unmodifiableSet(cached);
    }
}
