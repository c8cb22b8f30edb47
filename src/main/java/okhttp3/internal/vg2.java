/*
 * Holds four references given at construction, and compares two instances at one index through
 * hi2.o.
 */
package okhttp3.internal;

public final class vg2 {

    public final hg2 a;
    public final com.google.android.gms.internal.ads.g3 b;
    public final Object c;
    public final sa2[] d;

    public vg2(hg2 descriptor, com.google.android.gms.internal.ads.g3 values, Object owner, sa2[] items) {
        this.a = descriptor;
        this.b = values;
        this.c = owner;
        this.d = items;
    }

    /**
     * False for a null other. The d entries are checked only when the b entries pass, and an index
     * outside either array throws.
     */
    public final boolean a(vg2 other, int partIndex) {
        return other != null && hi2.o(this.b.a(partIndex), other.b.a(partIndex))
                && hi2.o(this.d[partIndex], other.d[partIndex]);
    }
}
