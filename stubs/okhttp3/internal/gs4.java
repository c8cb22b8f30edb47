// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class gs4 {
    public gs4(le5 a0, com.google.android.gms.internal.ads.hn a1, c35 a2, String a3) {
    }
}
