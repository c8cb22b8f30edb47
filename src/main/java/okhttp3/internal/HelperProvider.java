/*
 * Each call to z returns the result of calling h on the wrapped nv3.
 */
package okhttp3.internal;

public final class HelperProvider implements rn5 {
    private final nv3 helperFactory;

    public HelperProvider(nv3 helperFactory) {
        this.helperFactory = helperFactory;
    }

    @Override public final Object z() {
        return helperFactory.h();
    }
}
