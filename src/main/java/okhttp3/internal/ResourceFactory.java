/*
 * Declares a single method that builds an ItemFilter from a key and a force flag.
 */
package okhttp3.internal;

public interface ResourceFactory<R> {
    ItemFilter<R> build(com.bumptech.glide.load.a key, boolean force);
}
