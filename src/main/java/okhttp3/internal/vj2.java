/*
 * Value object whose equality covers its name and four other fields. The static block runs once
 * when the class loads, calling c() on a new b12 and reading pz1.a. equals compares a, b, c and d
 * through at.p and e through its own equals, so e must be non-null.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.at;

public final class vj2 {

    public final String a;
    public final bf2 b;
    public final gd2 c;
    public final com.google.android.gms.internal.ads.p7 d;
    public final b52 e;

    static {
        new b12().c();
        // Reading the field forces pz1 to be initialized.
        pz1 unused = pz1.a;
    }

    /**
     * The constructor argument named options is stored as field b, and scope as e.
     */
    vj2(String name, e62 scope, eh2 options, gd2 policy, com.google.android.gms.internal.ads.p7 extras, dj2 dj2) {
        this.a = name;
        this.b = options;

        this.c = policy;
        this.d = extras;
        this.e = scope;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof vj2)) {
            return false;
        }
        vj2 other = (vj2) obj;
        return at.p(this.a, other.a) && this.e.equals(other.e)
                && at.p(this.b, other.b)
                && at.p(this.c, other.c)
                && at.p(this.d, other.d);
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in the order a, b, c, e, d. Only b may be null; a null a, c, d or e
        // throws NullPointerException.
        int hashCode = (this.a.hashCode() * 31) + (this.b != null ? this.b.hashCode() : 0);
        return ((((hashCode * 31) + this.c.hashCode()) * 31) + this.e.hashCode()) * 31 + this.d.hashCode();
    }
}
