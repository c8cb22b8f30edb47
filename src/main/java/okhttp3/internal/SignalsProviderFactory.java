/*
 * Supplier that returns a new SignalsProvider on every get; the constructor argument is not
 * stored.
 */
package okhttp3.internal;

public final class SignalsProviderFactory implements Supplier {
    public SignalsProviderFactory(SignalsDependencies signalsDependencies) {
    }

    @Override
    public final Object get() {
        return new SignalsProvider();
    }
}
