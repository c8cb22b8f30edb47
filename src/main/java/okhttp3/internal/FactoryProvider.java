/*
 * Each call to z returns the result of calling b on the wrapped jy3.
 */
package okhttp3.internal;

public final class FactoryProvider implements rn5 {
    private final jy3 factory;

    public FactoryProvider(jy3 factory) {
        this.factory = factory;
    }

    @Override public final Object z() {
        return factory.b();
    }
}
