/*
 * Each call to z passes a new vw4 built on this supplier to the executor's b and returns the
 * resulting ke5. The clock, context and pool arguments are accepted but not stored.
 */
package okhttp3.internal;

import android.content.Context;

public final class SupplierWithContext implements yv4<xw4> {

    private final le5 executor;

    public SupplierWithContext(x53 clock,
                               Context context,
                               String pool,
                               le5 executor) {
        this.executor = executor;
    }

    @Override public final ke5<xw4> z() {
        return executor.b(new vw4(this));
    }
}
