// Stand-in for the R8-renamed image-library ArrayPool.
package okhttp3.internal;

public interface k2 {
    <T> T d(int size, Class<T> arrayClass);

    <T> void put(T array);
}
