// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class ws3 implements com.google.android.gms.internal.ads.fm.Dispatch<zs3> {
    public ws3(ln3 a0) {
    }

    public void a(zs3 a0) {
    }
}
