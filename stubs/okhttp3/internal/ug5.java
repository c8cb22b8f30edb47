// Stand-in for a Tink (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class ug5 extends df5<com.google.android.gms.internal.ads.r20,com.google.android.gms.internal.ads.o20> {
    public ug5(vg5 a0, Class<com.google.android.gms.internal.ads.r20> a1) {
    }
}
