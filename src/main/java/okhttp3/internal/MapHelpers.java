/*
 * Static map helpers, each delegating to JvmMapHelpers or CommonMapHelpers, covering capacity
 * sizing, single-pair maps, empty maps, and maps built from pairs or an iterable of pairs.
 */
package okhttp3.internal;

import java.util.Map;

public final class MapHelpers extends BaseMapHelpers {
    public static int mapCapacity(int i) {
        return JvmMapHelpers.mapCapacity(i);
    }

    public static <K, V> Map<K, V> mapOfPair(Pair2<? extends K, ? extends V> pair) {
        return JvmMapHelpers.mapOfPair(pair);
    }

    public static <K, V> Map<K, V> emptyMap() {
        return CommonMapHelpers.emptyMap();
    }

    /**
     * Raw Map and Pair2 types here mean key and value types are not checked at compile time.
     */
    public static Map mapOf(Pair2... pairs) {
        return CommonMapHelpers.mapOf(pairs);
    }

    public static Map linkedMapOf(Pair2... pairs) {
        return CommonMapHelpers.linkedMapOf(pairs);
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair2<? extends K, ? extends V>> iterable) {
        return CommonMapHelpers.toMap(iterable);
    }
}
