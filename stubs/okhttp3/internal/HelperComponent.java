// Stand-in for the library helper component held by GlobalSingletons.
package okhttp3.internal;

public interface HelperComponent {
}
