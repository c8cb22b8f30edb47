/*
 * Supplier that pairs the ak value from its provider with the shared background executor inside a
 * new ListenerWithExecutor.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.ak;

import java.util.concurrent.Executor;

public final class AkExecutorFactory implements Supplier {
    private final ValueProvider<ak> akProvider;
    private final ValueProvider<Executor> executorProvider;

    public AkExecutorFactory(ValueProvider<ak> akProvider, ValueProvider<Executor> executorProvider) {
        this.akProvider = akProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        ak ak = akProvider.get();
        // The executor is taken from the static AdExecutors.background field and passed through
        // ProvidedValues.requireNonNull before wrapping.
        BackgroundExecutor executor = AdExecutors.background;
        ProvidedValues.requireNonNull(executor);
        return new ListenerWithExecutor<>(ak, executor);
    }


}
