// Stand-in for a Tink (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class df5<T, U> extends KeyFactoryBase<com.google.android.gms.internal.ads.x40,com.google.android.gms.internal.ads.u40> {
    public df5(Class a0) {
    }

    public df5() {
    }

    public gm5 a(com.google.android.gms.internal.ads.f60 a0) {
        return null;
    }

    public Object c(gm5 a0) {
        return null;
    }

    public void e(gm5 a0) {
    }
}
