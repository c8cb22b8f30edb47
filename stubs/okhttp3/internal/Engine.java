// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class Engine {
    public Engine(ConfigSource a0, AdClient a1, TaskExecutor a2, java.util.concurrent.ScheduledExecutorService a3, RequestConfig a4) {
    }
}
