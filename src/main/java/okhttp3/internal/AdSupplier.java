/*
 * Each call to z passes the fixed task vs4.a to the injected executor's b and returns the
 * resulting ke5.
 */
package okhttp3.internal;

public final class AdSupplier implements yv4<xs4> {

    private final le5 executor;

    public AdSupplier(le5 executor) {
        this.executor = executor;
    }

    @Override public final ke5<xs4> z() {
        return executor.b(vs4.a);
    }
}
