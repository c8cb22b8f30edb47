// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class BundleUtils {
    public static android.os.Bundle getOrCreateBundle(android.os.Bundle a0, String a1) {
        return null;
    }
}
