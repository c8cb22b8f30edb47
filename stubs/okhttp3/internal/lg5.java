// Stand-in for a Tink (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class lg5 extends df5<com.google.android.gms.internal.ads.q10,com.google.android.gms.internal.ads.n10> {
    public lg5(AesEaxKeyManager a0, Class<com.google.android.gms.internal.ads.q10> a1) {
    }
}
