// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface LifecycleCallbackAction {
    default void dispatchStop(android.app.Application.ActivityLifecycleCallbacks a0) {
    }

    default void saveState(android.app.Application.ActivityLifecycleCallbacks a0) {
    }
}
