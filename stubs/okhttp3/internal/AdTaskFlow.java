// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdTaskFlow {
    public AdTaskFlow attach(com.google.android.gms.internal.ads.ue a0) {
        return null;
    }

    public <T> ResultFuture<T> build() {
        return null;
    }

    public AdTaskFlow nextStage(Object a0) {
        return null;
    }

    public static AdTaskFlow start(java.util.concurrent.Callable<?> a0, TaskExecutor a1, com.google.android.gms.internal.ads.is a2, com.google.android.gms.internal.ads.ks a3) {
        return null;
    }
}
