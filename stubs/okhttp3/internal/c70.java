// Stand-in for the R8-renamed image-library Resource.
package okhttp3.internal;

public interface c70<Z> {
    Z get();
}
