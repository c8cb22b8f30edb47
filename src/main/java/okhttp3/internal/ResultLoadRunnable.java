/*
 * When run, calls V on the delegate with "/result" and ew2.o, then calls A; the loader argument is
 * not stored.
 */
package okhttp3.internal;

public final class ResultLoadRunnable implements Runnable {
    public final gy2 delegate;

    public ResultLoadRunnable(xy2 loader, gy2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        gy2 delegate = this.delegate;
        delegate.V("/result", ew2.o);
        delegate.A();
    }
}
