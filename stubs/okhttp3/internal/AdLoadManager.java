// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdLoadManager {
    public static AdLoadManager.DelegateOf delegateOf(AdLoadManager a0) {
        return null;
    }

    public static class DelegateOf {
        public void deliver(com.google.android.gms.internal.ads.zzapg a0) {
        }
    }
}
