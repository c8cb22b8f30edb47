// Stand-in for the androidx.collection SimpleArrayMap; a java.util.HashMap.
package okhttp3.internal;

import java.util.HashMap;

public class PendingRequestMap<K, V> extends HashMap<K, V> {
}
