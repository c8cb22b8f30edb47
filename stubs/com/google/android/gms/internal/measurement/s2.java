// Stand-in for the R8-renamed play-services-measurement piece Suppliers (ofInstance b, memoize a).
package com.google.android.gms.internal.measurement;

import okhttp3.internal.ValueSupplier;

public final class s2 {
    public static <T> ValueSupplier<T> b(T instance) {
        return () -> instance;
    }

    /** Returns a supplier that asks the delegate once and keeps the value. */
    public static <T> ValueSupplier<T> a(ValueSupplier<T> delegate) {
        return new ValueSupplier<T>() {
            private boolean done;
            private T value;

            @Override
            public synchronized T get() {
                if (!done) {
                    value = delegate.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
