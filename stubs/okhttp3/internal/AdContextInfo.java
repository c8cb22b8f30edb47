// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdContextInfo {
    public AdContextInfo(android.content.Context a0, com.google.android.gms.internal.ads.zzcjf a1, ConfigSource a2) {
    }
}
