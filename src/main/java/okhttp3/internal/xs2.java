/*
 * Reads five image attributes from a ws2 delegate once, in the constructor, and its getters return
 * the stored values. Each read is wrapped on its own, so a RemoteException from one read is logged
 * through q93.e. The failed field keeps its default, and the remaining reads still run.
 */
package okhttp3.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class xs2 extends kw {

    private final ws2 a;
    private final Drawable b;
    private final Uri c;
    private final double d;
    private final int e;
    private final int f;

    public xs2(ws2 delegate) {
        Drawable drawable = null;
        Uri uri = null;
        // Defaults kept when a read fails: null drawable and URI, scale 1, and -1 for both sizes.
        double scale = 1;
        int width = -1;
        int height = -1;

        this.a = delegate;
        try {
            fn wrapper = delegate.i();
            if (wrapper != null) {
                // The delegate returns an fn wrapper; xx.L0 unwraps it, and the result is cast to
                // Drawable. A null wrapper leaves the drawable null.
                drawable = (Drawable) xx.L0(wrapper);
            }
        } catch (RemoteException e) {
            q93.e("", e);
        }
        this.b = drawable;

        try {
            uri = this.a.k();
        } catch (RemoteException e) {
            q93.e("", e);
        }
        this.c = uri;

        try {
            scale = this.a.z();
        } catch (RemoteException e) {
            q93.e("", e);
        }
        this.d = scale;

        try {
            width = this.a.m();
        } catch (RemoteException e) {
            q93.e("", e);
        }
        this.e = width;

        try {
            height = this.a.A();
        } catch (RemoteException e) {
            q93.e("", e);
        }
        this.f = height;
    }

    @Override
    public final Drawable a() {
        return b;
    }

    @Override
    public final double b() {
        return d;
    }

    @Override
    public final Uri c() {
        return c;
    }

    /**
     * d returns the value read from A(), and e returns the value read from m().
     */
    @Override
    public final int d() {
        return f;
    }

    @Override
    public final int e() {
        return e;
    }
}
