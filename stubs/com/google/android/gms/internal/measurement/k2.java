// Stand-in for the R8-renamed play-services-measurement piece phenotype flag (value e).
package com.google.android.gms.internal.measurement;

public class k2<T> {
    private final String name;
    private final T defaultValue;

    k2(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** No phenotype service is read here, so a flag always has its default value. */
    public T e() {
        return defaultValue;
    }
}
