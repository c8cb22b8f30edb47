// Stand-in for the library type-mapping interface that Mapper extends.
package okhttp3.internal;

public interface TypeMapping<T, V> {
}
