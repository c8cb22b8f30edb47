// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface AdRenderer<T> {
    boolean canRender(ServerTransaction a0, AdConfiguration a1);

    ListenableFuture<T> render(ServerTransaction a0, AdConfiguration a1);
}
