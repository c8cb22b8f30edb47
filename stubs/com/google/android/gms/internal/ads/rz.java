// Stand-in for a play-services-ads internal type (renamed by R8): the future helpers that the bundled
// fragments call. It runs no work of its own.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import okhttp3.internal.AsyncTransform;
import okhttp3.internal.FailureCallback;
import okhttp3.internal.qc5;
import okhttp3.internal.ke5;

public final class rz {
    public static <V> ke5<V> i(V value) {
        return null;
    }

    public static <V> ke5<V> h(Throwable failure) {
        return null;
    }

    public static <I, O> ke5<O> m(Future<I> input, qc5<? super I, ? extends O> function, Executor executor) {
        return null;
    }

    public static <I, O> ke5<O> n(Future<I> input, AsyncTransform<? super I, ? extends O> function, Executor executor) {
        return null;
    }

    public static <V> void r(Future<V> future, FailureCallback<? super V> callback, Executor executor) {
    }
}
