// Stand-in for the library lazy provider passed to DelegatingBindingFactory.
package okhttp3.internal;

public interface LazyProvider<T> {
}
