// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdExecutors {
    public static java.util.concurrent.Executor CALLBACK;
    public static java.util.concurrent.Executor DEFAULT;
    public static ListeningExecutor LISTENER;
    public static BackgroundExecutor background;
    public static AdExecutorService backgroundExecutor;
    public static java.util.concurrent.Executor callbackExecutor;
    public static ListeningExecutor defaultExecutor;
    public static ListeningExecutor primaryExecutor;
    public static ListeningExecutor secondaryExecutor;
}
