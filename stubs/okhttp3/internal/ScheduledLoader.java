// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ScheduledLoader {
    public ScheduledLoader(Object a0, java.util.concurrent.ScheduledExecutorService a1, LoaderOptions a2, Object a3) {
    }
}
