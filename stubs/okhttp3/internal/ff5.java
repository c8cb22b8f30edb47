// Stand-in for a Tink (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class ff5 {
    public ff5(Class a0, ef5[] a1) {
    }

    public df5 a() {
        return null;
    }

    public gm5 b(com.google.android.gms.internal.ads.f60 a0) {
        return null;
    }

    public String f() {
        return null;
    }

    public void h(gm5 a0) {
    }

    public int j() {
        return 0;
    }
}
