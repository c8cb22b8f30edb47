/*
 * Exposes a single accessor that returns an androidx.lifecycle.q instance.
 */
package okhttp3.internal;

public interface LifecycleOwnerProvider {
    androidx.lifecycle.q getLifecycle();
}
