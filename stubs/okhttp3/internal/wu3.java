// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class wu3 implements com.google.android.gms.internal.ads.fm.Dispatch<v92> {
    public wu3(String a0, String a1) {
    }

    public void a(v92 a0) {
    }
}
