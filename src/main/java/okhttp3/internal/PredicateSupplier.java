/*
 * Contract that pairs get, which produces a T, with test, which checks a T.
 */
package okhttp3.internal;

public interface PredicateSupplier<T> {
    T get();

    boolean test(T t);
}
