// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class io {
    public io(android.content.Context a0, java.util.concurrent.Executor a1, okhttp3.internal.Storage a2, okhttp3.internal.Client a3, okhttp3.internal.Config a4, java.util.ArrayDeque<okhttp3.internal.QueueItem> a5, okhttp3.internal.Limiter a6, Object a7) {
    }
}
