// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ListenerWithExecutor<T> {
    public ListenerWithExecutor(com.google.android.gms.internal.ads.ak a0, BackgroundExecutor a1) {
    }

    public ListenerWithExecutor(com.google.android.gms.internal.ads.ck a0, ListeningExecutor a1) {
    }

    public ListenerWithExecutor(AdEventReporter a0, java.util.concurrent.Executor a1) {
    }
}
