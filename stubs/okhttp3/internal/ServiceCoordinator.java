// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ServiceCoordinator {
    public ServiceCoordinator(java.util.concurrent.ScheduledExecutorService a0, BackgroundExecutor a1, TokenSource a2, LazyValue a3) {
    }
}
