// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class bs2 {
    public static zr2 a() {
        return null;
    }

    public static bs2 b() {
        return null;
    }

    public void zza() {
    }
}
