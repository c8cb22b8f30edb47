/*
 * Each c call builds a value with d.a from the context, null and b.a, then passes it to e.c.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.zzbew;

public final class vi3 implements gr3 {

    private final v25 c;
    private final t75 e;
    private final q75 d;
    private final m25 b;

    public vi3(v25 context, t75 proxy, q75 configIntree) {
        this.c = context;
        this.e = proxy;
        this.d = configIntree;
        // Read once here, so a later reassignment of context.b.b is not seen by c.
        this.b = context.b.b;
    }

    @Override
    public final void c(zzbew response) {
        e.c(d.a(c, null, b.a));
    }
}
