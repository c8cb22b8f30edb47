// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class wg4 {
    public wg4(String a0, Object a1, com.google.android.gms.internal.ads.is a2) {
    }
}
