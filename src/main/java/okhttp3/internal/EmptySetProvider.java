/*
 * Returns the shared immutable empty set from z after passing it through zn5.b; the constructor
 * keeps nothing.
 */
package okhttp3.internal;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements rn5 {
    public EmptySetProvider(nv3 source) {
    }

    @Override
    public final Object z() {
        Set emptySet = Collections.emptySet();
        zn5.b(emptySet);
        return emptySet;
    }
}
