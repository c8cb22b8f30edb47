// Stand-in for the R8-renamed play-services-base Api (options d, client f, client builder).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

public final class a {
    /** Options of an API. */
    public interface d {
    }

    /** A connected API client. */
    public interface f {
    }

    /** Builds the client of an API (R8 named it a.a, which Java cannot declare inside a). */
    public abstract static class AbstractClientBuilder<T extends f, O> {
        public abstract f buildClient(Context context, Looper looper, com.google.android.gms.common.internal.c clientSettings,
                Object options, com.google.android.gms.common.api.d.a connectionCallbacks,
                com.google.android.gms.common.api.d.b connectionFailedListener);
    }
}
