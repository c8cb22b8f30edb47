/*
 * Each value passed to a is cast to zs3 and given the stored ln3 snapshot through L.
 */
package okhttp3.internal;

public final class ParamsApplier implements kv3 {
    public final ln3 perfParamsSnapshot;

    public ParamsApplier(ln3 perfParamsSnapshot) {
        this.perfParamsSnapshot = perfParamsSnapshot;
    }

    @Override public final void a(Object value) {
        ((zs3) value).L(perfParamsSnapshot);
    }
}
