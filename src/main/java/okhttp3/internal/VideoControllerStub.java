/*
 * Video controller in which only the listener slot works. j1 stores a VideoEventCallback and p
 * returns it, both under one lock. Every other override throws a RemoteException, which
 * sneakyThrow lets escape methods that do not declare it.
 */
package okhttp3.internal;

import android.os.RemoteException;

public final class VideoControllerStub extends com.google.android.gms.internal.ads.l9 {
    /**
     * Written and read only inside the lock in j1 and p.
     */
    private volatile VideoEventCallback listener;
    private final Object lock = new Object();

    @Override
    public final void a2(boolean z) {
        // The outer throw is never reached, because sneakyThrow always throws. It only lets the
        // method end without a return value.
        throw sneakyThrow(new RemoteException());
    }

    @Override
    public final boolean h() {
        throw sneakyThrow(new RemoteException());
    }

    @Override
    public final float i() {
        throw sneakyThrow(new RemoteException());
    }

    @Override
    public final void j1(VideoEventCallback videoEventCallback) {
        synchronized (this.lock) {
            this.listener = videoEventCallback;
        }
    }

    @Override
    public final float k() {
        throw sneakyThrow(new RemoteException());
    }

    @Override
    public final float l() {
        throw sneakyThrow(new RemoteException());
    }

    @Override
    public final int o() {
        throw sneakyThrow(new RemoteException());
    }

    @Override
    public final VideoEventCallback p() {
        VideoEventCallback videoEventCallback;
        synchronized (this.lock) {
            videoEventCallback = this.listener;
        }
        return videoEventCallback;
    }

    @Override
    public final void q() {
        throw sneakyThrow(new RemoteException());
    }

    @Override
    public final void r() {
        throw sneakyThrow(new RemoteException());
    }

    @Override
    public final boolean s() {
        throw sneakyThrow(new RemoteException());
    }

    @Override
    public final void t() {
        throw sneakyThrow(new RemoteException());
    }

    @Override
    public final boolean u() {
        throw sneakyThrow(new RemoteException());
    }

    // Throws the checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original RemoteException is thrown unchanged while
        // callers see no checked exception.
        throw (T) thrown;
    }
}
