/*
 * Provides MeasurementFlags through a delegate supplier built once per instance, and answers
 * isEnabled through a single static instance created at class load.
 */
package okhttp3.internal;

public final class CachedValueSupplier implements ValueSupplier<MeasurementFlags> {
    private static final CachedValueSupplier INSTANCE = new CachedValueSupplier();
    private final ValueSupplier<MeasurementFlags> delegate;

    public CachedValueSupplier() {
        ValueSupplier supplier = com.google.android.gms.internal.measurement.s2.b(new MeasurementFlags());
        // The delegate comes from passing a fresh MeasurementFlags through two helper calls; get
        // adds nothing on top of it.
        this.delegate = com.google.android.gms.internal.measurement.s2.a(supplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override // okhttp3.internal.ValueSupplier
    public final MeasurementFlags get() {
        return this.delegate.get();
    }
}
