// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdapterWrapper {
    public Object adapter;
    public Object key;
    public Object listener;

    public com.google.android.gms.internal.ads.zzcab getAdapterVersion() {
        return null;
    }

    public com.google.android.gms.internal.ads.zzcab getSdkVersion() {
        return null;
    }

    public void prepare() {
    }
}
