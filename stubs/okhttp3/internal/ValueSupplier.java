// Stand-in for the Guava-style Supplier the play-services fragments use.
package okhttp3.internal;

public interface ValueSupplier<T> {
    T get();
}
