/*
 * Lazily pairs two sequences element by element and maps each pair through transform. Nothing is
 * read until iterator is called. Each iterator takes fresh iterators from both sources, so the zip
 * can be walked again whenever the sources allow it. Iteration ends as soon as either side runs
 * out.
 */
package okhttp3.internal;

import java.util.Iterator;

/**
 * A sequence which returns the results of applying the given [transform] function to the next
 * elements of the [sequence1] and [sequence2].
 * The operation is _intermediate_ (lazy) and _stateless_.
 */
public final class ZipSequence<T1, T2, V> implements j90<V> {
    private final j90<T1> sequence1;
    private final j90<T2> sequence2;
    private final rj<T1, T2, V> transform;

    public ZipSequence(j90<? extends T1> sequence1, j90<? extends T2> sequence2, rj<? super T1, ? super T2, ? extends V> transform) {
        uo.g(sequence1, "sequence1");
        uo.g(sequence2, "sequence2");
        uo.g(transform, "transform");
        // The casts drop the wildcards; they hold because elements are only read from the sources
        // and passed into transform, whose result is returned as V.
        this.sequence1 = (j90<T1>) sequence1;
        this.sequence2 = (j90<T2>) sequence2;
        this.transform = (rj<T1, T2, V>) transform;
    }

    public static final j90 getSequence1(ZipSequence sequence) {
        return sequence.sequence1;
    }

    public static final j90 getSequence2(ZipSequence sequence) {
        return sequence.sequence2;
    }

    public static final rj getTransform(ZipSequence sequence) {
        return sequence.transform;
    }

    @Override
    public Iterator<V> iterator() {
        final class ZipIterator implements Iterator<V>, sp {
            private final Iterator<T1> iterator1 = ZipSequence.getSequence1(ZipSequence.this).iterator();
            private final Iterator<T2> iterator2 = ZipSequence.getSequence2(ZipSequence.this).iterator();

            ZipIterator() {
            }

            @Override
            public boolean hasNext() {
                // Both sides must have an element: zipping [1, 2, 3] with [a, b] yields two
                // results, and the 3 is never read.
                return iterator1.hasNext() && iterator2.hasNext();
            }

            @Override
            public V next() {
                // Each call advances both source iterators by exactly one element; calling it
                // after hasNext is false leaves the outcome to the exhausted source iterator.
                return (V) ZipSequence.getTransform(ZipSequence.this).invoke(iterator1.next(), iterator2.next());
            }

            @Override
            public void remove() {
                // Removal always throws, so the sources are never changed through this iterator.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new ZipIterator();
    }
}
