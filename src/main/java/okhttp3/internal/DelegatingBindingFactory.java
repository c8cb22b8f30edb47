/*
 * Implements BindingFactory with no members beyond a constructor that takes a LazyProvider.
 */
package okhttp3.internal;

final class DelegatingBindingFactory implements BindingFactory {
    public DelegatingBindingFactory(LazyProvider<BindingFactory> lazyProvider) {
    }
}
