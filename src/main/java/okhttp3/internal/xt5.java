/*
 * Ignores both constructor arguments; a only casts its argument to xv5, so any other type throws
 * ClassCastException.
 */
package okhttp3.internal;

public final class xt5 implements bm4 {
    public xt5(wv5 value, we5 extra) {
    }

    @Override
    public final void a(Object obj) {
        xv5 listener = (xv5) obj;
    }
}
