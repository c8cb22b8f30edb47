// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class NullChecks {
    public static void checkNotNull(com.google.android.gms.internal.ads.a5 a0) {
    }

    public static void checkNotNull(String a0) {
    }

    public static void checkNotNull(java.util.Set a0) {
    }

    public static void checkNotNull(AdExecutorService a0) {
    }

    public static void checkNotNull(BackgroundExecutor a0) {
    }

    public static void checkNotNull(ListeningExecutor a0) {
    }

    public static void checkNotNull(TaskExecutor a0) {
    }
}
