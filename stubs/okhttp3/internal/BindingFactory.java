// Stand-in for the library binding-factory interface of DelegatingBindingFactory.
package okhttp3.internal;

public interface BindingFactory {
}
