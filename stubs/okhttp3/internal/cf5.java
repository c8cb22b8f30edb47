// Stand-in for a Tink (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class cf5<T> {
    public cf5(com.google.android.gms.internal.ads.q10 a0, int a1) {
    }
}
