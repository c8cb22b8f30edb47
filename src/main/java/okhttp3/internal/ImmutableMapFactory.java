/*
 * Map factory that resolves every provider in its map on each get call and returns the results,
 * under the same keys, in an unmodifiable map.
 */
package okhttp3.internal;

import java.util.Collections;
import java.util.Map;

public final class ImmutableMapFactory<K, V> extends AbstractMapFactory<K, V, V> {
    static {
        ConstantFactory.of(Collections.emptyMap());
    }

    ImmutableMapFactory(Map map, BuilderToken token) {
        super(map);
    }

    public static <K, V> MapFactoryBuilder<K, V> newBuilder(int i) {
        return new MapFactoryBuilder<>(i, null);
    }

    @Override
    public final Map<K, V> get() {
        // The new map is created with the provider count as its capacity.
        Map b = MapCollections.newMapWithCapacity(providerMap().size());
        for (Map.Entry next : providerMap().entrySet()) {
            b.put(next.getKey(), ((InstanceProvider) next.getValue()).get());
        }
        return Collections.unmodifiableMap(b);
    }
}
