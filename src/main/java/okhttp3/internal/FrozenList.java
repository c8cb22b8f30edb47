/*
 * Random-access List that can be sliced from an index and sealed through freeze.
 */
package okhttp3.internal;

import java.util.List;
import java.util.RandomAccess;

public interface FrozenList<E> extends List<E>, RandomAccess {

    FrozenList<E> slice(int from);

    void freeze();

    boolean isSealed();
}
