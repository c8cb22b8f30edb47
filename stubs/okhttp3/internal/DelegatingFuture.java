// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class DelegatingFuture<T> {
    public DelegatingFuture() {
    }

    protected CallbackFuture<?> delegateCallbackFuture() {
        return null;
    }

    protected java.util.concurrent.Future delegateFuture() {
        return null;
    }

    protected Object delegateObject() {
        return null;
    }
}
