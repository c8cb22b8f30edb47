// Stand-in for the kotlin-stdlib common map builders (emptyMap, mapOf, linkedMapOf, toMap).
package okhttp3.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class CommonMapHelpers {
    static <K, V> Map<K, V> emptyMap() {
        return Collections.emptyMap();
    }

    static Map mapOf(Pair2... pairs) {
        return pairs.length == 0 ? emptyMap() : linkedMapOf(pairs);
    }

    static Map linkedMapOf(Pair2... pairs) {
        Map map = new LinkedHashMap(JvmMapHelpers.mapCapacity(pairs.length));
        for (Pair2 pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    /**
     * Always a new LinkedHashMap, whereas Kotlin's toMap returns emptyMap or a singleton map for
     * zero or one pair.
     */
    static <K, V> Map<K, V> toMap(Iterable<? extends Pair2<? extends K, ? extends V>> iterable) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair2<? extends K, ? extends V> pair : iterable) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
