// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class FlagRegistry {
    public static FlagRegistry getInstance() {
        return null;
    }

    public Object getValue(com.google.android.gms.internal.ads.ba<String> a0) {
        return null;
    }

    public Object read(Flag<String> a0) {
        return null;
    }
}
