// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class LocalAdLoader implements RemoteAdLoader {
    public LocalAdLoader(android.content.Context a0, com.google.android.gms.internal.ads.nh a1, AdRequestConfig a2, ListenerBundle a3, AdListenerProxy a4) {
    }
}
