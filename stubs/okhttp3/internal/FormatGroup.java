// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class FormatGroup {
    public int length;

    public com.google.android.gms.internal.ads.zzapg getFormat(int a0) {
        return null;
    }
}
