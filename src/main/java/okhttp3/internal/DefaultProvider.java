/*
 * Supplier that returns a new ProvidedComponent on every get() call.
 */
package okhttp3.internal;

public final class DefaultProvider implements Supplier {
    @Override
    public final Object get() {
        return new ProvidedComponent();
    }
}
