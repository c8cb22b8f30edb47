// Stand-in for the kotlin-stdlib JVM map helpers (mapCapacity, mapOf(pair)).
package okhttp3.internal;

import java.util.Collections;
import java.util.Map;

final class JvmMapHelpers {
    static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    static <K, V> Map<K, V> mapOfPair(Pair2<? extends K, ? extends V> pair) {
        return Collections.singletonMap(pair.getFirst(), pair.getSecond());
    }
}
