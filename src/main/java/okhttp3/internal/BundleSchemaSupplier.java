/*
 * Produces a signal whose writer puts the schema source's value into a Bundle under "key_schema",
 * but only when that value is non-empty.
 */
package okhttp3.internal;

import android.os.Bundle;

import com.google.android.gms.internal.ads.kq;
import com.google.android.gms.internal.ads.rz;

public final class BundleSchemaSupplier implements SignalSource<SignalWriter<Bundle>> {
    private final kq schemaSource;

    BundleSchemaSupplier(kq schemaSource) {
        this.schemaSource = schemaSource;
    }

    @Override
    public final FutureValue<SignalWriter<Bundle>> getSignal() {
        kq schemaSource = this.schemaSource;
        SignalWriter<Bundle> listener = null;
        // A null source, a null value or an empty value leaves the writer null, and null is what
        // gets passed on.
        if (schemaSource != null && schemaSource.a() != null && !this.schemaSource.a().isEmpty()) {
            // The lambda calls schemaSource.a() again when it runs, rather than reusing the value
            // checked above.
            listener = (SignalWriter<Bundle>) bundle -> {
                bundle.putString("key_schema", this.schemaSource.a());
            };
        }

        return rz.i(listener);
    }
}
