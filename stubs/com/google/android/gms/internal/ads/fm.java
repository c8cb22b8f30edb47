// Stand-in for a play-services-ads internal type (renamed by R8): the listener set that the bundled
// fragments extend to pass one call on to each registered listener. It shows and loads no ad.
package com.google.android.gms.internal.ads;

import java.util.Set;
import java.util.concurrent.Executor;

public class fm<T> {
    public fm(Set listeners) {
    }

    public void c0(T listener, Executor executor) {
    }

    protected final void f0(Dispatch<T> call) {
    }

    /** One call made on a listener. */
    public interface Dispatch<T> {
        void a(T listener);
    }
}
