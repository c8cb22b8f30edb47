// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class BooleanFlag2<T> {
    public BooleanFlag2(String a0, String a1, int a2) {
    }

    public BooleanFlag2(String a0, long a1, int a2) {
    }

    public static Flag<Boolean> createBooleanFlag(String a0, boolean a1) {
        return null;
    }
}
