// Stand-in for the R8-renamed androidx.collection ArrayMap; a java.util.HashMap.
package okhttp3.internal;

import java.util.HashMap;

public class j2<K, V> extends HashMap<K, V> implements pi0<K, V> {
}
