// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ConfigFlag<T> {
    public static ConfigFlag<Boolean> ofBoolean(String a0, boolean a1) {
        return null;
    }
}
