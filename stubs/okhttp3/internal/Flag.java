// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class Flag<T> {
    public static Flag<Boolean> ofBoolean(String a0, boolean a1) {
        return null;
    }

    public static Flag<Integer> ofInt(String a0, int a1) {
        return null;
    }

    public static Flag<String> ofString(String a0, String a1) {
        return null;
    }
}
