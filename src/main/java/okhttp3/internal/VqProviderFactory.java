/*
 * Supplier that creates a new BundleSignalsProvider on each get, from the shared background
 * executor and the cn, un and OneShotFlag values supplied by their providers.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.un;

public final class VqProviderFactory implements Supplier {
    private final ValueProvider<BackgroundExecutor> executorProvider;
    private final ValueProvider<cn> cnProvider;
    private final ValueProvider<un> unProvider;
    private final ValueProvider<OneShotFlag> flagProvider;

    public VqProviderFactory(ValueProvider<BackgroundExecutor> executorProvider, ValueProvider<cn> cnProvider, ValueProvider<un> unProvider, ValueProvider<OneShotFlag> flagProvider) {
        this.executorProvider = executorProvider;
        this.cnProvider = cnProvider;
        this.unProvider = unProvider;
        this.flagProvider = flagProvider;
    }

    @Override
    public final Object get() {
        // The executor is read from the static AdExecutors.background field and passed through
        // ProvidedValues.requireNonNull before use.
        BackgroundExecutor executor = AdExecutors.background;
        ProvidedValues.requireNonNull(executor);
        // The three values are fetched from their providers on every get, so whether instances are
        // shared depends on those providers.
        cn cn = this.cnProvider.get();
        un un = this.unProvider.get();
        OneShotFlag flag = this.flagProvider.get();

        return new BundleSignalsProvider(executor, cn, un, flag);
    }


}
