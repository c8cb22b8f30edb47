// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class MapCollections {
    public static java.util.Map newMapWithCapacity(int a0) {
        return null;
    }
}
