// Stand-in for the library core component held by GlobalSingletons.
package okhttp3.internal;

public interface CoreComponent {
}
