/*
 * Runnable whose run calls a() on the kc2 given at construction.
 */
package okhttp3.internal;

final class vi2 implements Runnable {

    final kc2 b;

    vi2(wi2 creator, kc2 callback) {
        this.b = callback;
    }

    @Override
    public final void run() {
        b.a();
    }
}
