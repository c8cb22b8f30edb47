/*
 * Predicate that decides whether an item is accepted, given a context of the empty FilterContext
 * type.
 */
package okhttp3.internal;

public interface ItemFilter<R> {
    boolean accept(R item, FilterContext context);

    interface FilterContext {
    }
}
