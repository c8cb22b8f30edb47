/*
 * A Future that also accepts a listener paired with the executor to run it on.
 */
package okhttp3.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture2<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
